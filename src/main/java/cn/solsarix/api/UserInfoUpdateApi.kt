/*
 * Binds a ZZApi subclass to the endpoint that updates the avatar and nickname.
 */
package cn.solsarix.api

import cn.elbedor.zzkit.zzapi.ZZApi

/**
 * 修改头像和用户名
 */
class UserInfoUpdateApi : ZZApi() {
    override fun getPath(): String? {
        return "/api/user/app/login/update-avatar-and-nickname"
    }
}
