/*
 * Binds a ZZApi subclass to the endpoint that returns post details.
 */
package cn.solsarix.api

import cn.elbedor.zzkit.zzapi.ZZApi

/**
 * 帖子详情
 */
class PostDetailApi : ZZApi() {
    override fun getPath(): String? {
        return "/api/community/app/post/get-details-data"
    }
}
