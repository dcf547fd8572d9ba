/*
 * Binds a ZZApi subclass to the endpoint that returns the user's profile data.
 */
package cn.solsarix.api

import cn.elbedor.zzkit.zzapi.ZZApi

/**
 * 我的资料
 */
class UserProfileApi() : ZZApi() {
    override fun getPath(): String? {
        return "/api/user/app/me/get-my-profile-data"
    }
}
