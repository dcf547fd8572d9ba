/*
 * Binds a ZZApi subclass to the endpoint that creates a big order.
 */
package cn.solsarix.api

import cn.elbedor.zzkit.zzapi.ZZApi

/**
 * 下定-大订单创建-从详情创建-最终创建
 */
class PurchaseOrderBigApi : ZZApi() {
    override fun getPath(): String? {
        return "/api/mall/app/order/create-big"
    }
}
