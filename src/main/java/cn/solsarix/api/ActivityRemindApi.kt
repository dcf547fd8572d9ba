/*
 * A ZZApi request that supplies only the path of the unread activity count.
 */
package cn.solsarix.api

import cn.elbedor.zzkit.zzapi.ZZApi

class ActivityRemindApi : ZZApi() {
    override fun getPath(): String {
       return "/api/community/app/activity/get-unread-activity-count"
    }
}
