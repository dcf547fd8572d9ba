/*
 * Binds a ZZApi subclass to the endpoint that creates a small order.
 */
package cn.solsarix.api

import cn.elbedor.zzkit.zzapi.ZZApi

/**
 * 下定-小订单创建-从列表首页创建
 */
class PurchaseOrderSmallApi : ZZApi() {
    override fun getPath(): String? {
        return "/api/mall/app/order/create-small"
    }
}
