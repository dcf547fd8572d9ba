/*
 * Binds a ZZApi subclass to the endpoint that returns a user's home-page data.
 */
package cn.solsarix.api

import cn.elbedor.zzkit.zzapi.ZZApi

/**
 * 用户-信息
 */
class OtherUserInfoApi : ZZApi() {
    override fun getPath(): String? {
        return "/api/user/app/me/get-home-page-data"
    }
}
