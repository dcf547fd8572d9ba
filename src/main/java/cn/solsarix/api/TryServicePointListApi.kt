/*
 * Binds a ZZListApi subclass to the service-port endpoint that searches trial stores.
 */
package cn.solsarix.api

import cn.elbedor.zzkit.zzapi.ZZListApi

/**
 * 门店-可试驾列表
 */
class TryServicePointListApi() : ZZListApi() {
    override fun getPath(): String? {
        return "/api/shared/app/service-port/search-trial-stores"
    }
}
