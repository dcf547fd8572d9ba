/*
 * A ZZApi request that supplies only its path, for the album banners.
 */
package cn.solsarix.api

import cn.elbedor.zzkit.zzapi.ZZApi

class ActivityImageBannerApi : ZZApi() {
    override fun getPath(): String {
       return "/api/community/app/album/get-banners"
    }
}
