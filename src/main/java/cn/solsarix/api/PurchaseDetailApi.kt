/*
 * Binds a ZZApi subclass to the endpoint that returns sf5 version details.
 */
package cn.solsarix.api

import cn.elbedor.zzkit.zzapi.ZZApi

/**
 * 下定-立即购买-获取产品-版本属性
 */
class PurchaseDetailApi : ZZApi() {
    override fun getPath(): String? {
        return "/api/mall/app/car/get-sf5-version-details"
    }
}
