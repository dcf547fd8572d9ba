/*
 * Binds a ZZListApi subclass to the endpoint that returns local long-form posts.
 */
package cn.solsarix.api

import cn.elbedor.zzkit.zzapi.ZZListApi

/**
 * 帖子
 */
class LocationArticleListApi() : ZZListApi() {
    override fun getPath(): String? {
        return "/api/community/app/post/get-local-long-posts"
    }
}
