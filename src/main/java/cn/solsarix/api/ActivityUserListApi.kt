/*
 * A ZZListApi request that supplies only the path that lists an activity's joined users.
 */
package cn.solsarix.api

import cn.elbedor.zzkit.zzapi.ZZListApi

class ActivityUserListApi : ZZListApi() {
    override fun getPath(): String {
       return "/api/community/app/activity/get-joined-users"
    }
}
