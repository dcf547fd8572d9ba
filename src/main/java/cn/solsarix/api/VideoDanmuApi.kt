/*
 * Binds a ZZApi subclass to the endpoint that searches video danmu.
 */
package cn.solsarix.api

import cn.elbedor.zzkit.zzapi.ZZApi

/**
 * 视频弹幕
 */
class VideoDanmuApi : ZZApi() {
    override fun getPath(): String? {
        return "/api/community/app/video/search-danmu"
    }
}
