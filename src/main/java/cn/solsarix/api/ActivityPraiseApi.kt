/*
 * A ZZApi request that supplies only the path for liking an activity.
 */
package cn.solsarix.api

import cn.elbedor.zzkit.zzapi.ZZApi

class ActivityPraiseApi : ZZApi() {
    override fun getPath(): String {
       return "/api/community/app/activity/like"
    }
}
