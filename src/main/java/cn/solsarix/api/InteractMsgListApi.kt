/*
 * Binds a ZZListApi subclass to the endpoint that lists interaction messages.
 */
package cn.solsarix.api

import cn.elbedor.zzkit.zzapi.ZZListApi

/**
 * 消息-互动消息
 */
class InteractMsgListApi : ZZListApi() {
    override fun getPath(): String? {
        return "/api/user/app/message/get-interaction-messages"
    }
}
