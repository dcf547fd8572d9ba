/*
 * Binds a ZZApi subclass to the endpoint that clears interaction messages.
 */
package cn.solsarix.api

import cn.elbedor.zzkit.zzapi.ZZApi

/**
 * 互动消息-标记已读
 */
class InteractMsgReadApi : ZZApi() {
    override fun getPath(): String {
        return "/api/user/app/message/clear-interaction-messages"
    }
}
