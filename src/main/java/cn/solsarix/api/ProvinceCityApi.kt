/*
 * Binds a ZZApi subclass to the shared region endpoint that returns cities.
 */
package cn.solsarix.api

import cn.elbedor.zzkit.zzapi.ZZApi

/**
 * 根据省份城市
 */
class ProvinceCityApi : ZZApi() {
    override fun getPath(): String? {
        return "/api/shared/region/get-cities"
    }
}
