/*
 * A ZZApi request that supplies only the path of the car story banners.
 */
package cn.solsarix.api

import cn.elbedor.zzkit.zzapi.ZZApi

class CarStoryBannerApi : ZZApi() {
    override fun getPath(): String {
       return "/api/community/app/banner/get-car-story-banners"
    }
}
