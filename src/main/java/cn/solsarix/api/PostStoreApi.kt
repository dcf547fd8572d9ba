/*
 * Binds a ZZApi subclass to the endpoint that adds a favourite.
 */
package cn.solsarix.api

import cn.elbedor.zzkit.zzapi.ZZApi

/**
 * 收藏
 */
class PostStoreApi : ZZApi() {
    override fun getPath(): String? {
        return "/api/community/app/fav/add"
    }
}
