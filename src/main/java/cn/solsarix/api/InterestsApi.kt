/*
 * Binds a ZZApi subclass to the endpoint that searches rights records.
 */
package cn.solsarix.api

import cn.elbedor.zzkit.zzapi.ZZApi

/**
 * 权益列表
 */
class InterestsApi() : ZZApi() {
    override fun getPath(): String? {
        return "/api/rights/app/right/search/rights"
    }
}
