/*
 * Binds a ZZApi subclass to the endpoint that deletes a post.
 */
package cn.solsarix.api

import cn.elbedor.zzkit.zzapi.ZZApi

/**
 * 帖子删除
 */
class PostDeleteApi : ZZApi() {
    override fun getPath(): String? {
        return "/api/community/app/post/delete"
    }
}
