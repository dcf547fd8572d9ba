/*
 * A ZZApi request that supplies only its path, the v2 activity-details endpoint.
 */
package cn.solsarix.api

import cn.elbedor.zzkit.zzapi.ZZApi

class ActivityDetailApi : ZZApi() {
    override fun getPath(): String {
       return "/api/community/app/activity/v2/get-details"
    }
}
