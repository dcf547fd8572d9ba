/*
 * Lists the analytics events the app reports. Each event carries the eventId sent to the analytics
 * service, an optional ordered array of parameter keys, and, for a few entries, an array of
 * values. UmengEventUtil reads only eventId and keys: its vararg overload pairs the nth value at
 * the call site with keys[n], so the order inside each keys array is part of the contract with
 * callers. Entries without keys can be sent only with an explicit map or with no values at all.
 * Passing values to them makes the keys!! lookup throw; the helper catches this, prints it, and
 * reports nothing.
 */
package cn.solsarix.shareandpush

/**
 * eventId is the only identifier the shown helpers send, so renaming a constant leaves the
 * reported data unchanged while changing eventId does not. Example: eventObject(生成订单, "deposit",
 * false, "timeout") builds order_type=deposit, is_success=false, failure_reason=timeout. With
 * fewer values than keys, the trailing keys are left out of the map. With more values, the loop
 * runs past the array and the event is dropped. The values array is stored here but no shown
 * method reads it; maps are always built from call-site values.
 */
enum class StatEvent(val eventId: String, val keys: Array<String>? = null, val values: Array<String>? = null) {

    /**
     * 点击发现
     */
    点击发现("discovery_click"),

    /**
     * 点击消息
     */
    点击消息("message_click", arrayOf("message_type"), values = arrayOf("互动", "系统消息")),

    /**
     * 点击车辆
     */
    点击车辆("cars_click"),

    /**
     * 点击服务
     */
    点击服务("service_click"),

    /**
     * 点击我的
     */
    点击我的("user_click"),

    /**
     * 购车点击
     * 购车入口标识
     */
    购车点击("purchase_click", arrayOf("purchase_entrance")),

    /**
     * 车辆选择
     * stay_time	停留时间
     * is_continue_suc	是否继续购买
     * leave_reason	离开原因
     */
    车辆选择("vehicle_choose", arrayOf("stay_time", "is_continue_suc", "leave_reason")),

    /**
     * 生成订单
     */
    生成订单("generate_order", arrayOf("order_type", "is_success", "failure_reason")),

    /**
     * 重新配置
     * 配置属性：车身颜色、内饰颜色、轮毂
     */
    重新配置("Vehicle-Reconfiguration", arrayOf("reconfiguration", "reconfiguration_color", "reconfiguration_Interior", "reconfiguration_hub")),

    /**
     * 删除心愿单
     * 取消订单号
     */
    删除心愿单("cancle_wish", arrayOf("cancle_wish_order")),

    /**
     * 取消订单
     * 取消原因
     */
    取消订单("cancle_order", arrayOf("cancle_reason")),

    /**
     * 客服求助
     * 点击车辆型号
     */
    客服求助("Customer service _help", arrayOf("click_vehicle_version"), values = arrayOf("personality configuration_color", "personality configuration_Interior", "personality configuration_hub")),

    /**
     * 打开预约试驾页面
     * 来源入口
     */
    打开预约试驾页面("test_drive_Pageview", arrayOf("test_drive_entrance")),

    /**
     * 试驾信息输入
     * 是否成功
     * 失败原因
     */
    试驾信息输入("test_drive_request", arrayOf("is_success", "failure_reason")),

    /**
     * 预约试驾结果
     * 是否预约成功
     */
    预约试驾结果("test_drive_result", arrayOf("is_res_suc", "res_failure_reason", "res_satisfication")),

    /**
     * 车控功能体验
     */
    车控功能体验("vehicle_greyservice_request", arrayOf("greyservice_function_name", "greyservice_distance", "greyservice_user_location", "is_success", "failure_reason")),

    /**
     * 了解SF5详情
     */
    了解SF5详情("SF5_detail_click"),

    /**
     * 点击预约试驾
     * 点击位置
     */
    点击预约试驾("test_drive_click", arrayOf("click_locaiton")),

    /**
     * 点击立即购买
     */
    点击立即购买("buy_click"),

    /**
     * 点击虚拟操控体验
     * 点击位置
     */
    点击虚拟操控体验("Virtual experience_click", arrayOf("click_locaiton")),

    /**
     * 点击联系客服
     */
    点击联系客服("online_service_click"),

    /**
     * 了解详情
     */
    了解详情("user_detail_click"),

    /**
     * 浏览服务网点
     * 刷新加载次数
     */
    浏览服务网点("service_network_browse", arrayOf("page_counts")),

    /**
     * 点击一键导航
     */
    点击一键导航("map_navigation_click"),

    /**
     * 点击电话咨询
     */
    点击电话咨询("tel_consultant_click"),

    /**
     * 点击签到
     */
    点击签到("my_signIn_click"),

    /**
     * 我的积分
     */
    点击我的积分("my_points_click"),

    /**
     * 车辆管理
     */
    点击车辆管理("my_vehicle_management_click"),

    /**
     * 我的订单
     */
    点击我的订单("my_order_click"),

    /**
     * 我的活动
     */
    点击我的活动("my_activity_click"),

    /**
     * 我的客服
     */
    点击我的客服("my_service_click"),

    /**
     * 点击头像
     */
    点击头像("my_head_click"),

    /**
     * 关注
     */
    点击关注("my_follow_click"),

    /**
     * 粉丝
     */
    点击粉丝("my_fans_click"),

    /**
     * 发布
     */
    点击发布("my_publishment_click"),

    /**
     * 收藏
     */
    点击收藏("my_collection_click"),

    /**
     * 设置
     */
    点击设置("my_setup_click"),

    /**
     * APP启动数/登录注册
     * login_type	登录类型
     */
    启动数("registerlogin_page_view", arrayOf("login_type")),

    /**
     * 注册是否成功
     * 失败原因
     */
    注册数("register", arrayOf("is_success", "failure_reason")),

    /**
     * business_type	业务类型
     */
    登录("login", arrayOf("business_type", "is_success", "failure_reason")),

    /**
     * 获取验证码
     * business_type	业务类型
     */
    获取验证码("get_verification_code", arrayOf("business_type", "is_success", "failure_reason")),

    /**
     * 内容曝光	内容名称
     * 内容id
     * 发布人id
     */
    内容曝光("content_exposure", arrayOf("content_name", "content_id", "publisher_id")),

    /**
     * 内容点击	内容名称
     * 内容id
     * 发布人id
     */
    内容点击("content_click", arrayOf("content_name", "content_id", "publisher_id")),

    /**
     * 内容浏览	内容名称
     * 内容id
     * 发布人id
     */
    内容浏览("content_pageView", arrayOf("content_name", "content_id", "page_counts", "publisher_id")),

    /**
     * 完整阅读	内容名称
     * 内容id
     * 发布人id
     */
    内容完整阅读("content_pageView", arrayOf("content_name", "content_id", "page_counts", "publisher_id")),

    /**
     * 内容点赞	内容名称
     * 内容id
     * 发布人id
     */
    内容点赞("content_like", arrayOf("content_name", "content_id", "publisher_id")),

    /**
     * 取消内容点赞	内容名称
     * 内容id
     * 发布人id
     */
    取消内容点赞("content_unlike", arrayOf("content_name", "content_id", "publisher_id")),

    /**
     * 内容评论	内容名称
     * 内容id
     * 发布人id
     */
    内容评论("content_comment", arrayOf("content_name", "content_id", "publisher_id")),

    /**
     * 阅读评论	Read comment
     */
    阅读评论("read_comment", arrayOf("content_name", "content_id", "publisher_id")),

    /**
     * 内容分享	内容名称
     * 内容id
     * 发布人id
     */
    内容分享("content_share", arrayOf("content_name", "content_id", "publisher_id")),

    /**
     * 关注作者	内容名称
     * 内容id
     * 发布人id
     */
    关注作者("publisher_follow", arrayOf("content_name", "content_id", "publisher_id")),

    /**
     * 取消作者关注	内容名称
     * 内容id
     * 发布人id
     */
    取消作者关注("publisher_unfollow", arrayOf("content_name", "content_id", "publisher_id")),

    /**
     * 广场焦点图点击
     * fm = focus map
     */
    焦点图点击("focusmap_click", arrayOf("FM_RotatePlace", "FM_RotateTitle")),

    /**
     * 点击订单详情
     */
    点击订单详情("click_order_detial"),

    /**
     * 订单状态
     * 状态名称
     */
    订单状态详情("order_status_detail", arrayOf("order_status_value")),

    /**
     * 点击返利钱包
     */
    点击返利钱包("click_rebate_wallet"),

    /**
     * 钱包提现
     */
    钱包提现("wallet_withdrawal"),

    /**
     * 提交绑定车辆
     */
    提交绑定车辆("submit_binding_vehicle"),

    /**
     * 绑定车辆成功
     */
    绑定车辆成功("binding_vehicle_success"),

    /**
     * 计算器点击
     */
    金融计算器入口("calculator_click"),

    /**
     * 秒贷点击
     */
    贷款资质评估入口("loan_click"),

    /**
     * 点击首页推荐视频（访问量/人数）
     */
    首页点击视频("homepage_video_click"),

    /**
     * Has no keys, so report it through the map overload or with no values; the vararg path then
     * sends an empty map.
     */
    点击我与赛力斯("homepage_video_woyusailisi_click"),


    /**
     * Also keyless: calling the vararg helper with any value fails on keys!!, and the event is not
     * sent.
     */
    点击老斯机课堂("homepage_video_laosijiketang_click"),

    /**
     * 点击对应某个视频评论（访问量/人数）	在首页对应的视频点击评论
     * 【视频id】【点击人id】
     */
    点击视频首页评论("homepage_video_comment_click", arrayOf("video_id", "video_clickuserid_click")),

    /**
     * 点击对应某个视频点赞（访问量/人数）	在首页对应的视频点击点赞
     * 【视频id】【点击人id】
     */
    点击视频首页点赞("homepage_video_like_click", arrayOf("video_id", "video_clickuserid_click")),

    /**
     * 点击对应某个视频转发（访问量/人数）	在首页对应的视频点击转发
     * 【视频id】【点击人id】
     */
    点击视频首页转发("homepage_video_share_click", arrayOf("video_id", "video_clickuserid_click")),

    /**
     * 点击对应某个视频上的开始播放按钮（访问量/人数）
     * 【视频id】【点击人id】
     */
    点击视频首页开始播放按钮("homepage_video_videoplaytart_click", arrayOf("video_id", "video_clickuserid_click")),

    /**
     * 点击对应某个视频上的暂停播放按钮（访问量/人数）
     * 【视频id】【点击人id】
     */
    点击视频首页暂停播放按钮("homepage_video_videoplayshop_click", arrayOf("video_id", "video_clickuserid_click")),

    /**
     * 点击对应某个视频上的标题（访问量/人数）
     * 【视频id】【点击人id】
     */
    点击视频首页视频标题("homepage_video_videotitle_click", arrayOf("video_id", "video_clickuserid_click")),

    /**
     * 点击对应某个视频上的全屏按钮（访问量/人数）
     * 【视频id】【点击人id】
     */
    点击视频首页视频全屏("homepage_video_videofullscreen_click", arrayOf("video_id", "video_clickuserid_click")),

    /**
     * 点击对应某个视频上的全屏后返回按钮（访问量/人数）
     * 【视频id】【点击人id】
     */
    点击视频首页视频全屏返回("homepage_video_videofullscreenback_click", arrayOf("video_id", "video_clickuserid_click")),

    /**
     * 点击对应某个视频上的恢复原屏按钮（访问量/人数）
     * 【视频id】【点击人id】
     */
    点击视频首页视频恢复原屏("homepage_video_videooriginalscreen_click", arrayOf("video_id", "video_clickuserid_click")),

    /**
     * 对应某个视频上的进度条拖拉（访问量/人数）
     * 【视频id】【点击人id】
     */
    视频首页视频进度条拖拉("homepage_video_videochangeprogress_click", arrayOf("video_id", "video_clickuserid_click")),

    /**
     * 停留浏览时间
     * 【视频id】【点击人id】
     */
    视频首页停留浏览时间("homepage_video_videostayforovertenseconds_time", arrayOf("video_id", "video_clickuserid_click")),

    /**
     * 上拉加载更多（次）
     */
    视频首页上拉加载更多("homepage_video_videopulluploadmore_click"),

    /**
     * 下拉更新更多（次）
     */
    视频首页下拉更新更多("homepage_video_videopullupupdatemore_click"),

    /**
     * 点击对应某一个视频的用户头像（访问量/人数）
     * 【视频id】【点击人id】
     */
    点击视频首页视频用户头像("homepage__video_videouserprofile_click", arrayOf("video_id", "video_clickuserid_click")),

    /**
     * 点击对应视频点击评论框弹出输入框（访问量/人数）
     * 【视频id】【点击人id】
     */
    视频详情页评论框("video_detailpage_click", arrayOf("video_id", "video_clickuserid_click")),

    /**
     * 点击对应视频评论框发送（访问量/人数）
     * 【视频分享人id】
     */
    视频详情页发送("homepage_video_videodetailpage_send_click", arrayOf("video_shareuserid_click")),


    /**
     * 点击对应视频评论默认排序（访问量/人数）
     * 【视频分享人id】
     */
    视频详情页评论默认排序("homepage_video_videodetailpage_newsort_click", arrayOf("video_shareuserid_click")),

    /**
     * 点击对应视频评论最新排序（访问量/人数）
     * 【视频分享人id】
     */
    视频详情页评论最新排序("homepage_video_videodetailpage_commentprofile_click", arrayOf("video_shareuserid_click")),

    /**
     * 点击对应评论中的评论者头像（访问量/人数）
     * 【点击人id】【评论者id】
     */
    视频详情页点击评论者头像("homepage_video_videodetailpage_commentprofile_click", arrayOf("video_clickuserid_click", "video_commentuserid_click")),


    /**
     * 点击对应评论中的评论者名称（访问量/人数）
     * 【点击人id】【评论者id】
     */
    视频详情页点击评论者昵称("homepage_video_videodetailpage_commentname_click", arrayOf("video_clickuserid_click", "video_commentuserid_click")),

    /**
     * 点击对应视频分享按钮（访问量/人数）
     * 【视频分享人id】
     */
    视频详情页转发("homepage_video_videodetailpage_share_click", arrayOf("video_shareuserid_click")),

    /**
     * 点击对应视频点赞
     * 【视频分享人id】
     */
    视频详情页点赞("homepage_video_videodetailpage_share_click", arrayOf("video_shareuserid_click")),

    /**
     * 点击对应视频收藏（访问量/人数）
     * 【收藏人id】
     */
    视频详情页收藏("homepage_video_videodetailpage_collection_click", arrayOf("video_collectuserid_click")),

    /**
     * 点击相关视频进入视频详情页
     * 【视频点击人id】
     */
    视频详情页详情("homepage_video_videodetailpagde_detailvideo_click", arrayOf("video_clickuserid_click")),

    /**
     * 点击对应视频返回（访问量/人数）
     */
    视频详情页返回("homepage_video_videodetailpagde_back_click"),

    /**
     * 点击对应视频开始播放（访问量/人数）
     * 【视频id】   【点击人id】
     */
    视频详情页开始播放按钮("homepage_video_videodetailpage_videoplaytart_click", arrayOf("video_id", "video_clickuserid_click")),

    /**
     * 点击对应视频暂停播放
     */
    视频详情页暂停播放按钮("homepage_video_videodetailpage_videoplayshop_click"),

    /**
     * 对应的视频点击全屏（访问量/人数）
     */
    视频详情页视频全屏("homepage_video_videodetailpage_videofullscreen_click"),

    /**
     * 对应的视频点击全屏后返回按钮（访问量/人数）
     */
    视频详情页视频全屏返回("homepage_video_videodetailpage_videofullscreenback_click"),

    /**
     * 点击对应视频恢复原屏
     */
    视频详情页视频恢复原屏("homepage_video_videodetailpage_videooriginalscreen_click"),

    /**
     * 对应视频进度条拖拉
     */
    视频详情页视频进度条拖拉("homepage_video_detailpage_videochangeprogress_click"),

    /**
     * 对应视频停留超过10秒钟
     */
    视频详情页停留超过10秒钟("homepage_video_videodetailpage_stayforovertenseconds_time"),

    /**
     * 点击对应视频集返回（访问量/人数）
     */
    视频集返回("homepage_video_videoset_pageback_click"),

    /**
     * 对应视频集页面停留超过10秒钟
     */
    视频集页面停留超过10秒钟("homepage_video_videoset_stayforovertenseconds_time"),

    /**
     * 点击对应的视频集视频用户头像（访问量/人数）
     * 【视频id】【点击人id】
     */
    视频集页面点击用户头像("homepage_video_videoset_userprofile_click", arrayOf("video_id", "video_clickuserid_click")),

    /**
     * 点击对应的视频集视频用户名称（访问量/人数）
     * 【视频id】【点击人id】
     */
    视频集页面点击用户昵称("homepage_video_videoset_username_click", arrayOf("video_id", "video_clickuserid_click")),

    /**
     * 点击对应的视频集视频标题（访问量/人数）
     * 【视频id】【点击人id】
     */
    视频集页面点击视频标题("homepage_video_videoset_videotile_click", arrayOf("video_id", "video_clickuserid_click")),

    /**
     * 点击对应的视频集视频图片（访问量/人数）
     * 【视频id】【点击人id】
     */
    视频集页面点击视频图片("homepage_video_videoset_videopicture_click", arrayOf("video_id", "video_clickuserid_click")),
}
