/*
 * Binds a ZZApi subclass to the endpoint that clears system messages.
 */
package cn.solsarix.api

import cn.elbedor.zzkit.zzapi.ZZApi

/**
 * 系统消息-清空所有系统消息
 */
class SysMsgReadAllApi : ZZApi() {
    override fun getPath(): String {
        return "/api/user/app/message/clear-system-messages"
    }
}
