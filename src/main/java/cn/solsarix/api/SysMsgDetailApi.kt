/*
 * Binds a ZZApi subclass to the endpoint that returns system message details.
 */
package cn.solsarix.api

import cn.elbedor.zzkit.zzapi.ZZApi

/**
 * 消息-系统消息
 */
class SysMsgDetailApi : ZZApi() {
    override fun getPath(): String? {
        return "/api/user/app/message/get-system-messages-details"
    }
}
