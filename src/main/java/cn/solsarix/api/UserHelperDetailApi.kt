/*
 * Binds a ZZApi subclass to the endpoint that returns book article details.
 */
package cn.solsarix.api

import cn.elbedor.zzkit.zzapi.ZZApi

/**
 * 用户须知详情
 */
class UserHelperDetailApi : ZZApi() {
    override fun getPath(): String? {
        return "/api/mall/app/book/get-article-details"
    }
}
