/*
 * Binds a ZZApi subclass to the mall order endpoint that returns quanyi lists.
 */
package cn.solsarix.api

import cn.elbedor.zzkit.zzapi.ZZApi

/**
 * 权益列表
 */
class IntentionListApi() : ZZApi() {
    override fun getPath(): String? {
        return "/api/mall/app/order/get-quanyi-list"
    }
}
