/*
 * A ZZApi request that supplies only the path for liking an album.
 */
package cn.solsarix.api

import cn.elbedor.zzkit.zzapi.ZZApi

class ActivityImagePraiseApi : ZZApi() {
    override fun getPath(): String {
       return "/api/community/app/album/like"
    }
}
