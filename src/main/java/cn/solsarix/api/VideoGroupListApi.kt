/*
 * Binds a ZZListApi subclass to the endpoint that searches videos by group.
 */
package cn.solsarix.api

import cn.elbedor.zzkit.zzapi.ZZListApi

/**
 * 视频
 */
class VideoGroupListApi() : ZZListApi() {
    override fun getPath(): String? {
        return "/api/community/app/video/search-by-group"
    }
}
