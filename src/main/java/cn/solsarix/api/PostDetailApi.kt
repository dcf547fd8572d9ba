package cn.solsarix.api

import cn.elbedor.zzkit.zzapi.ZZApi

/**
 * 帖子详情
 */
class PostDetailApi : ZZApi() {
    /**
     * Path is used exactly as written here, whatever the class name says.
     */
    override fun getPath(): String? {
        return "/api/community/app/post/get-details-data"
    }
}
