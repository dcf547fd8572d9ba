/*
 * Binds a ZZListApi subclass to the endpoint that lists system messages.
 */
package cn.solsarix.api

import cn.elbedor.zzkit.zzapi.ZZListApi

/**
 * 消息-系统消息
 */
class SysMsgListApi : ZZListApi() {
    override fun getPath(): String? {
        return "/api/user/app/message/get-system-messages"
    }
}
