/*
 * A ZZApi request that supplies only the path of an album's details.
 */
package cn.solsarix.api

import cn.elbedor.zzkit.zzapi.ZZApi

class ActivityImageDetailApi : ZZApi() {
    override fun getPath(): String {
       return "/api/community/app/album/get-details"
    }
}
