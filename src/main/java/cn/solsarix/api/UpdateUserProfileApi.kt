/*
 * ZZApi subclass whose only override supplies the profile-data update path.
 */
package cn.solsarix.api

import cn.elbedor.zzkit.zzapi.ZZApi

class UpdateUserProfileApi : ZZApi() {
    override fun getPath(): String {
        return "/api/user/app/me/update-my-profile-data"
    }
}
