/*
 * Binds a ZZApi subclass to the endpoint that toggles a video like.
 */
package cn.solsarix.api

import cn.elbedor.zzkit.zzapi.ZZApi

/**
 * 视频点赞
 */
class VideoPraiseApi : ZZApi() {
    override fun getPath(): String? {
        return "/api/community/app/video/like-or-not"
    }
}
