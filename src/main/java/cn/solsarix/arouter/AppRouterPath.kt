/*
 * Collects the route path strings passed to ARouter's build(...) to open pages and to look up the
 * Gson serialization service. Each value has to equal the path in some @Route annotation. A path
 * with no matching route makes ARouter call DegradeServiceImpl.onLost, which can still open only
 * http or https links.
 */
package cn.solsarix.arouter

/**
 * PAGE_PRIVACY_CHECK is the path that PrivacyCheckActivity.launch navigates to.
 */
object AppRouterPath {

    /**
     * 应用入口
     */
    const val PAGE_ENTRY = "/app/entry"

    /**
     * 应用首页
     */
    const val PAGE_HOME = "/app/main"

    /**
     * 应用启动页
     */
    const val PAGE_START = "/app/start"

    /**
     * 用户登录
     */
    const val PAGE_LOGIN = "/app/login"

    /**
     * 隐私检查
     */
    const val PAGE_PRIVACY_CHECK = "/app/privacy/check"

    /**
     * 简易网页
     */
    const val PAGE_SIMPLE_WEB_VIEW = "/app/simple/web/view"



    /**
     * 序列化服务
     */
    const val SERVICE_SERIALIZE_GSON = "/app/service/serialize/gson"


    /**
     * 审核状态页面
     */
    const val PAGE_AUDIT_STATUS = "/app/audit/status"

    /**
     * 审核失败
     */
    const val PAGE_AUDIT_POST_FAIL = "/app/audit/post/fail"

    /**
     * 审核失败 -- 含评论
     */
    const val PAGE_AUDIT_COMMENT_FAIL = "/app/audit/comment/fail"

    /**
     * 系统消息列表页面
     */
    const val PAGE_SYS_MSG_LIST = "/app/sys/msg/list"

    /**
     * 系统消息详情
     */
    const val PAGE_SYS_MSG_DETAIL = "/app/sys/msg/detail"


    /**
     * 活动详情
     */
    const val PAGE_ACTIVITY_DETAIL = "/app/activity/detail"

    /**
     * 长内容的网页, 例如隐私政策, 用户协议
     */
    const val PAGE_LONG_CONTENT_WEB = "/app/long/content/web"

}
