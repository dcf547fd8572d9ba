/*
 * Binds a ZZApi subclass to the endpoint that returns sf5 extra-product details.
 */
package cn.solsarix.api

import cn.elbedor.zzkit.zzapi.ZZApi

/**
 * 下定-立即购买-获取定金产品属性
 */
class PurchaseOptionDetailApi : ZZApi() {
    override fun getPath(): String? {
        return "/api/mall/app/car/get-sf5-extra-product-details"
    }
}
