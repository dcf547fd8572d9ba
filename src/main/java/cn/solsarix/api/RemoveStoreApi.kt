/*
 * Binds a ZZApi subclass to the favourite-removal path, which it shares with PostCancelStoreApi.
 */
package cn.solsarix.api

import cn.elbedor.zzkit.zzapi.ZZApi

/**
 * 收藏移除
 */
class RemoveStoreApi : ZZApi() {
    override fun getPath(): String? {
        return "/api/community/app/fav/remove"
    }
}
