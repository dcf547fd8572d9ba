/*
 * Binds a ZZApi subclass to the endpoint that returns topic details.
 */
package cn.solsarix.api

import cn.elbedor.zzkit.zzapi.ZZApi

/**
 * 话题
 */
class TopicDetailApi : ZZApi() {
    override fun getPath(): String? {
        return "/api/community/app/topic/get-details-data"
    }
}
