/*
 * Binds a ZZApi subclass to the favourite-removal path, which it shares with RemoveStoreApi.
 */
package cn.solsarix.api

import cn.elbedor.zzkit.zzapi.ZZApi

/**
 * 帖子取消收藏
 */
class PostCancelStoreApi() : ZZApi() {
    override fun getPath(): String? {
        return "/api/community/app/fav/remove"
    }
}
