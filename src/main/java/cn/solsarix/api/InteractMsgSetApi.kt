/*
 * Binds a ZZApi subclass to the endpoint that updates the interaction-notification configuration.
 */
package cn.solsarix.api

import cn.elbedor.zzkit.zzapi.ZZApi

/**
 * 互动消息-设置
 */
class InteractMsgSetApi : ZZApi() {
    override fun getPath(): String {
        return "/api/user/app/message/update-interaction-notify-config"
    }
}
