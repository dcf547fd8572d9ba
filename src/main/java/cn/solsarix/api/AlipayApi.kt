/*
 * A ZZApi request that supplies only the path for an Alipay app order prepay.
 */
package cn.solsarix.api

import cn.elbedor.zzkit.zzapi.ZZApi

class AlipayApi : ZZApi() {
    override fun getPath(): String {
       return "/api/mall/app/order/prepay-alipay-app"
    }
}
