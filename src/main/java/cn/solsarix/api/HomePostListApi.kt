/*
 * Binds a ZZListApi subclass to the home-page post search endpoint path.
 */
package cn.solsarix.api

import cn.elbedor.zzkit.zzapi.ZZListApi

/**
 * 帖子
 */
class HomePostListApi() : ZZListApi() {
    override fun getPath(): String? {
        return "/api/community/app/post/search-of-home"
    }
}
