/*
 * Binds a ZZApi subclass to the login SMS endpoint and defines its SMS type codes.
 */
package cn.solsarix.api

import cn.elbedor.zzkit.zzapi.ZZApi

/**
 * 发送登录短信验证码
 */
class LoginSmsCodeApi : ZZApi() {
    override fun getPath(): String? {
        return "/api/user/app/login/send-login-sms"
    }

    /**
     * Each constant carries the string code for one SMS purpose, and LOGIN is the only one, with
     * code "1".
     */
    enum class SmsType(val code: String) {
        LOGIN("1"),
    }
}
