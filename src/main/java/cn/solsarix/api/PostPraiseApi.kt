/*
 * Binds a ZZApi subclass to the endpoint that likes a post.
 */
package cn.solsarix.api

import cn.elbedor.zzkit.zzapi.ZZApi

/**
 * 帖子点赞
 */
class PostPraiseApi() : ZZApi() {
    override fun getPath(): String? {
        return "/api/community/app/post/like"
    }
}
