/*
 * Binds a ZZListApi subclass to the topic search endpoint path.
 */
package cn.solsarix.api

import cn.elbedor.zzkit.zzapi.ZZListApi

/**
 * 话题
 */
class TopicListApi : ZZListApi() {
    override fun getPath(): String? {
        return "/api/community/app/topic/search"
    }
}
