/*
 * Binds a ZZApi subclass to the endpoint that returns the user's me-center data.
 */
package cn.solsarix.api

import cn.elbedor.zzkit.zzapi.ZZApi

/**
 * 用户-信息
 */
class UserInfoApi : ZZApi() {
    override fun getPath(): String? {
        return "/api/user/app/me/get-me-center-data"
    }
}
