/*
 * Binds a ZZApi subclass to the endpoint that returns all open cities.
 */
package cn.solsarix.api

import cn.elbedor.zzkit.zzapi.ZZApi

/**
 * 开通城市列表
 */
class ServiceCityListApi : ZZApi() {
    override fun getPath(): String? {
        return "/api/shared/open-city/get-all"
    }
}
