/*
 * Binds a ZZApi subclass to the endpoint that queries the details of an order.
 */
package cn.solsarix.api

import cn.elbedor.zzkit.zzapi.ZZApi

/**
 * 订单详情
 */
class OrderDetailApi : ZZApi() {
    override fun getPath(): String? {
        return "/api/mall/app/order/query-order-details"
    }
}
