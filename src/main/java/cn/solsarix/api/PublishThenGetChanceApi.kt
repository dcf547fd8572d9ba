/*
 * Binds a ZZApi subclass to the endpoint that adds one lottery try.
 */
package cn.solsarix.api

import cn.elbedor.zzkit.zzapi.ZZApi

/**
 * 发布帖子后可获得抽奖次数
 */
class PublishThenGetChanceApi : ZZApi() {
    override fun getPath(): String? {
        return "/api/user/app/lottery/add-one-try"
    }
}
