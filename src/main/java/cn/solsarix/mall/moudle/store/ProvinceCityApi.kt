/*
 * ZZApi subclass that overrides only the request path, setting it to the shared region cities
 * endpoint.
 */
package cn.solsarix.mall.moudle.store

import cn.elbedor.zzkit.zzapi.ZZApi

class ProvinceCityApi : ZZApi() {
    override fun getPath(): String {
        return "/api/shared/region/get-cities"
    }
}
