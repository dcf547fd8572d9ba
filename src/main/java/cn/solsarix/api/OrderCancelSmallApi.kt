/*
 * Binds a ZZApi subclass to the endpoint that cancels small orders.
 */
package cn.solsarix.api

import cn.elbedor.zzkit.zzapi.ZZApi

/**
 * 取消订单-小订单-批量取消
 */
class OrderCancelSmallApi : ZZApi() {
    override fun getPath(): String? {
        return "/api/mall/app/order/cancel-small-order"
    }
}
