/*
 * One channel entry from the share request: a platform name, a content type and the payload to
 * send.
 */
package cn.solsarix.webview.entity

class ShareItem {
    /**
     * @see PlatForm
     */
    val plat: String? = null

    /**
     * @see ShareEntity.shareType
     */
    val type: String? = null
    val data: ShareEntity? = null

    /**
     * 支持的分享平台
     */
    enum class PlatForm(val value: String) {
        /**
         * Matched against plat by string equality; any other plat value is ignored by nativeShare.
         */
        WECHAT("weixin"),
        WECHAT_CIRCLE("weixin_circle");
    }
}
