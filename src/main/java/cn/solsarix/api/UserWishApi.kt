/*
 * Binds a ZZApi subclass to the endpoint that returns wish details.
 */
package cn.solsarix.api

import cn.elbedor.zzkit.zzapi.ZZApi

/**
 * 用户-心愿单
 */
class UserWishApi : ZZApi() {
    override fun getPath(): String? {
        return "/api/mall/app/wish/get-details"
    }
}
