/*
 * Binds a ZZListApi subclass to the endpoint that returns all of the user's own activities.
 */
package cn.solsarix.api

import cn.elbedor.zzkit.zzapi.ZZListApi

/**
 * 第-我的活动
 */
class SignInActivityListApi : ZZListApi() {
    override fun getPath(): String? {
        return "/api/community/app/activity/get-all-mine"
    }
}
