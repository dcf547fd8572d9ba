/*
 * A ZZApi request that supplies only the path for banners and quick entries.
 */
package cn.solsarix.api

import cn.elbedor.zzkit.zzapi.ZZApi

class FindBannerApi : ZZApi() {
    override fun getPath(): String {
       return "/api/community/app/banner/get-banners-and-quick-entries"
    }
}
