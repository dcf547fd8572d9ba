/*
 * Binds a ZZApi subclass to the WeChat app prepay endpoint for orders.
 */
package cn.solsarix.api

import cn.elbedor.zzkit.zzapi.ZZApi

class WechatPayApi: ZZApi() {
    override fun getPath(): String? {
        return "/api/mall/app/order/prepay-wx-app"
    }
}
