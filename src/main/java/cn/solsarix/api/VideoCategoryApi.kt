/*
 * Binds a ZZApi subclass to the endpoint that returns all video categories.
 */
package cn.solsarix.api

import cn.elbedor.zzkit.zzapi.ZZApi

/**
 * 视频分类
 */
class VideoCategoryApi : ZZApi() {
    override fun getPath(): String? {
        return "/api/community/app/video-category/get-all"
    }
}
