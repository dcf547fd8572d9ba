/*
 * A ZZApi request that supplies only the path for looking up a city.
 */
package cn.solsarix.api

import cn.elbedor.zzkit.zzapi.ZZApi

class CityInfoApi : ZZApi() {
    override fun getPath(): String {
       return "/api/shared/location/get-city"
    }
}
