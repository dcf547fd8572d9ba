/*
 * A ZZApi request that supplies only the path of the car home data.
 */
package cn.solsarix.api

import cn.elbedor.zzkit.zzapi.ZZApi

class CarDataApi : ZZApi() {
    override fun getPath(): String {
       return "/api/mall/app/car/get-home-data"
    }
}
