/*
 * A ZZApi request that supplies only the path that clears the unread activity count.
 */
package cn.solsarix.api

import cn.elbedor.zzkit.zzapi.ZZApi

class ActivityRemindClearApi : ZZApi() {
    override fun getPath(): String {
       return "/api/community/app/activity/clear-unread-activity-count"
    }
}
