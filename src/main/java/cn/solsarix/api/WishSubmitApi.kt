/*
 * Overrides ZZApi's getPath to give the wish submit endpoint path.
 */
package cn.solsarix.api

import cn.elbedor.zzkit.zzapi.ZZApi

/**
 * 愿望墙  -- 提交愿望
 */
class WishSubmitApi : ZZApi() {
    override fun getPath(): String {
        return "/api/mall/app/wish/submit"
    }

}
