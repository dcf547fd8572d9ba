/*
 * A ZZApi request that supplies only the path of a video's details.
 */
package cn.solsarix.api

import cn.elbedor.zzkit.zzapi.ZZApi

class FindVideoDetailApi : ZZApi() {
    override fun getPath(): String {
       return "/api/community/app/video/get-details"
    }
}
