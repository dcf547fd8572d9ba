/*
 * Binds a ZZApi subclass to the advanced small-to-big order conversion endpoint path.
 */
package cn.solsarix.api

import cn.elbedor.zzkit.zzapi.ZZApi

/**
 * 预付款补齐各阶段定金-小订单跳转为大订单-批量转换
 */
class OrderUpgradeAdvanceApi : ZZApi() {
    override fun getPath(): String? {
        return "/api/mall/app/order/convert-small-to-big-advanced"
    }
}
