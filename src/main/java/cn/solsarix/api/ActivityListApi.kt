/*
 * A ZZListApi request that supplies only the path that lists all activities.
 */
package cn.solsarix.api

import cn.elbedor.zzkit.zzapi.ZZListApi

class ActivityListApi : ZZListApi() {
    override fun getPath(): String {
       return "/api/community/app/activity/get-all"
    }


}
