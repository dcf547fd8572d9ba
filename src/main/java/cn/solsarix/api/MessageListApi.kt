/*
 * Binds a ZZListApi subclass to the message overview endpoint path.
 */
package cn.solsarix.api

import cn.elbedor.zzkit.zzapi.ZZListApi

/**
 * 消息
 */
class MessageListApi : ZZListApi() {
    override fun getPath(): String? {
        return "/api/user/app/message/get-overview"
    }
}
