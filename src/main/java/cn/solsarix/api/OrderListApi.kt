/*
 * Binds a ZZListApi subclass to the endpoint that queries all orders.
 */
package cn.solsarix.api

import cn.elbedor.zzkit.zzapi.ZZListApi

/**
 * 订单列表
 */
class OrderListApi : ZZListApi() {
    override fun getPath(): String? {
        return "/api/mall/app/order/query-all-orders"
    }
}
