/*
 * Binds a ZZApi subclass to the endpoint that cancels big orders.
 */
package cn.solsarix.api

import cn.elbedor.zzkit.zzapi.ZZApi

/**
 * 取消订单-大订单-批量取消
 */
class OrderCancelBigApi : ZZApi() {
    override fun getPath(): String? {
        return "/api/mall/app/order/cancel-big-order"
    }
}
