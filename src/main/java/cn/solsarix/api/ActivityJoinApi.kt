/*
 * A ZZApi request that supplies only the path for joining an activity.
 */
package cn.solsarix.api

import cn.elbedor.zzkit.zzapi.ZZApi

class ActivityJoinApi : ZZApi() {
    override fun getPath(): String {
       return "/api/community/app/activity/join"
    }
}
