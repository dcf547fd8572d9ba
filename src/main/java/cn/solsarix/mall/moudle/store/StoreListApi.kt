package cn.solsarix.mall.moudle.store

import cn.elbedor.zzkit.zzapi.ZZApi

/**
 * The stores of a city that offer a service item.
 */
class StoreListApi : ZZApi() {
    /**
     * Path only; the caller supplies cityCode and the service-item parameters.
     */
    override fun getPath(): String {
        return "/api/shared/app/service-port/search-by-city"
    }
}
