/*
 * A ZZApi request that supplies only the path of the user's car-owner data.
 */
package cn.solsarix.api

import cn.elbedor.zzkit.zzapi.ZZApi

class CarOwnerDetailApi : ZZApi() {
    override fun getPath(): String {
       return "/api/user/app/me/get-car-owner-data"
    }
}
