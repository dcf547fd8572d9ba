/*
 * Binds a ZZApi subclass to the endpoint that records a video play.
 */
package cn.solsarix.api

import cn.elbedor.zzkit.zzapi.ZZApi

/**
 * 视频播放
 */
class VideoAddPlayTimesApi : ZZApi() {
    override fun getPath(): String? {
        return "/api/community/app/video/add-play"
    }
}
