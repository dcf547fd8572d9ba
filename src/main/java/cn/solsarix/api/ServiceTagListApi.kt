/*
 * Binds a ZZApi subclass to the endpoint that returns all service tags.
 */
package cn.solsarix.api

import cn.elbedor.zzkit.zzapi.ZZApi

/**
 * 标签列表
 */
class ServiceTagListApi : ZZApi() {
    override fun getPath(): String? {
        return "/api/shared/service-tag/get-all"
    }
}
