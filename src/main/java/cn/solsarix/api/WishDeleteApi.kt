/*
 * Overrides ZZApi's getPath to give the wish delete endpoint path.
 */
package cn.solsarix.api

import cn.elbedor.zzkit.zzapi.ZZApi

/**
 * 愿望墙  -- 删除愿望
 */
class WishDeleteApi : ZZApi() {
    override fun getPath(): String {
        return "/api/mall/app/wish/delete"
    }

}
