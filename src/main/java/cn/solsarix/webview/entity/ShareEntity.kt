/*
 * Payload for one share target, filled by Gson from the page's JSON. Only shareType is mutable,
 * because JsShareUtils copies it in later from the channel that holds this payload.
 */
package cn.solsarix.webview.entity

class ShareEntity {
    /**
     * 分享标题
     */
    val title: String? = null

    /**
     * 链接，分享到微信的网络链接
     */
    val url: String? = null

    /**
     * 微信小程序原始ID 。例如：gh_xxxxxxxxxxxx
     */
    val miniOriginalId: String? = null

    /**
     * 微信小程序页面路径，例如：/pages/open/index?openid=xxxx
     */
    val miniPath: String? = null

    /**
     * 网络链接图片
     */
    val thumb: String? = null

    /**
     * 描述内容
     */
    val desc: String? = null

    /**
     * 分享之后是否需要加积分
     */
    val needAddPoint = false

    /**
     * @see ShareType
     */
    var shareType: String? = null

    /**
     * Wire values compared with shareType; JsShareUtils sends mini only to WeChat and web only to
     * WeChat Moments.
     */
    enum class ShareType(val type: String) {
        MINI_APP("mini"),
        TEXT("text"),
        PICTURE("pic"),
        WEB("web");
    }
}
