/*
 * Binds a ZZListApi subclass to the service-port search endpoint path.
 */
package cn.solsarix.api

import cn.elbedor.zzkit.zzapi.ZZListApi

/**
 * 门店列表
 */
class ServicePointListApi() : ZZListApi() {
    override fun getPath(): String? {
        return "/api/shared/app/service-port/search"
    }
}
