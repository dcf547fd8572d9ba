/*
 * Binds a ZZListApi subclass to the endpoint that searches the user's own posts.
 */
package cn.solsarix.api

import cn.elbedor.zzkit.zzapi.ZZListApi

/**
 * 草稿箱
 */
class PublishListApi : ZZListApi() {
    override fun getPath(): String? {
        return "/api/community/app/post/search-mine"
    }
}
