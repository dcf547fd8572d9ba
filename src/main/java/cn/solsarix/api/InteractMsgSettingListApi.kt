/*
 * Binds a ZZListApi subclass to the endpoint that lists interaction-notification configurations.
 */
package cn.solsarix.api

import cn.elbedor.zzkit.zzapi.ZZListApi

/**
 * 互动消息-设置-列表
 */
class InteractMsgSettingListApi : ZZListApi() {
    override fun getPath(): String? {
        return "/api/user/app/message/get-interaction-notify-configs"
    }
}
