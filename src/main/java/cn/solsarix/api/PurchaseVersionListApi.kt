/*
 * Binds a ZZApi subclass to the endpoint that lists sf5 versions.
 */
package cn.solsarix.api

import cn.elbedor.zzkit.zzapi.ZZApi

/**
 * 下定-立即购买-版本列表
 */
class PurchaseVersionListApi : ZZApi() {
    override fun getPath(): String? {
        return "/api/mall/app/car/get-sf5-versions"
    }
}
