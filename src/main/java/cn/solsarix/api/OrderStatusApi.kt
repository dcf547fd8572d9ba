/*
 * Binds a ZZApi subclass to the order-status endpoint that answers is-online queries.
 */
package cn.solsarix.api

import cn.elbedor.zzkit.zzapi.ZZApi

/**
 * 订单状态-1个
 */
class OrderStatusApi : ZZApi() {
    override fun getPath(): String? {
        return "/api/mall/app/order-status/is-online"
    }
}
