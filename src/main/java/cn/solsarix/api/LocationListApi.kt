/*
 * Binds a ZZListApi subclass to the shared location search endpoint path.
 */
package cn.solsarix.api

import cn.elbedor.zzkit.zzapi.ZZListApi

/**
 * 位置搜索
 */
class LocationListApi() : ZZListApi() {
    override fun getPath(): String? {
        return "/api/shared/location/search"
    }
}
