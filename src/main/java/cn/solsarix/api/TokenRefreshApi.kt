/*
 * Binds a ZZApi subclass to the endpoint that refreshes login tokens.
 */
package cn.solsarix.api

import cn.elbedor.zzkit.zzapi.ZZApi

/**
 * 刷新Token
 */
class TokenRefreshApi : ZZApi() {
    override fun getPath(): String? {
        return "/api/user/app/login/refresh-login-tokens"
    }
}
