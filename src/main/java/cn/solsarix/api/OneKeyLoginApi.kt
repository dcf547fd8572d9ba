/*
 * Binds a ZZApi subclass to the endpoint that logs in with an ISP token.
 */
package cn.solsarix.api

import cn.elbedor.zzkit.zzapi.ZZApi

/**
 * 一键登录
 */
class OneKeyLoginApi : ZZApi() {
    override fun getPath(): String? {
        return "/api/user/app/login/login-by-isp-token"
    }
}
