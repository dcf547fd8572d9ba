/*
 * Binds a ZZApi subclass to the points endpoint for fifteen seconds of post reading.
 */
package cn.solsarix.api

import cn.elbedor.zzkit.zzapi.ZZApi

/**
 * 积分-观看长文
 */
class WatchRewardApi : ZZApi() {
    override fun getPath(): String? {
        return "/api/user/app/point/add-for-post-reading-15s"
    }
}
