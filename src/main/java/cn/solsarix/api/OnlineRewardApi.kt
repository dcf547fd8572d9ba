/*
 * Binds a ZZApi subclass to the points endpoint for ten minutes of use.
 */
package cn.solsarix.api

import cn.elbedor.zzkit.zzapi.ZZApi

/**
 * 积分-在线奖励
 */
class OnlineRewardApi : ZZApi() {
    override fun getPath(): String? {
        return "/api/user/app/point/add-for-using-10min"
    }
}
