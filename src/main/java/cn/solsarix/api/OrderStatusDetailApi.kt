/*
 * Binds a ZZApi subclass to the endpoint that queries all order statuses.
 */
package cn.solsarix.api

import cn.elbedor.zzkit.zzapi.ZZApi

/**
 * 订单状态-全部
 */
class OrderStatusDetailApi : ZZApi() {
    override fun getPath(): String? {
        return "/api/mall/app/order-status/query-all"
    }
}
