package cn.solsarix.entity

import java.io.Serializable

/**
 * The WeChat account of a sign-in that has no phone bound yet; BindPhoneActivity shows it.
 */
class WeixinUser : Serializable {
    /**
     * openId and unionId identify the WeChat account the phone is bound to. nickname and imageKey
     * are shown.
     */
    var openId: String? = null
    var unionId: String? = null
    var nickname: String? = null
    var imageKey: String? = null
}
