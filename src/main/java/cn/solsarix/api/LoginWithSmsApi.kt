/*
 * Binds a ZZApi subclass to the endpoint that logs in with an SMS code.
 */
package cn.solsarix.api

import cn.elbedor.zzkit.zzapi.ZZApi

/**
 * 使用短信登录
 */
class LoginWithSmsApi : ZZApi() {
    override fun getPath(): String? {
        return "/api/user/app/login/login-by-sms"
    }
}
