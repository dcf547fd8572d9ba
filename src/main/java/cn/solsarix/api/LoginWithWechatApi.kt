/*
 * Binds a ZZApi subclass to the endpoint that logs in with a WeChat auth code.
 */
package cn.solsarix.api

import cn.elbedor.zzkit.zzapi.ZZApi

/**
 * 使用微信登录
 */
class LoginWithWechatApi : ZZApi() {
    override fun getPath(): String? {
        return "/api/user/app/login/login-by-weixin-auth-code"
    }
}
