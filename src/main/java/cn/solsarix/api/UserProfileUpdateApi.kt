/*
 * Binds a ZZApi subclass to the endpoint that updates the user's profile data.
 */
package cn.solsarix.api

import cn.elbedor.zzkit.zzapi.ZZApi

/**
 * 我的资料-更新
 */
class UserProfileUpdateApi : ZZApi() {
    override fun getPath(): String? {
        return "/api/user/app/me/update-my-profile-data"
    }
}
