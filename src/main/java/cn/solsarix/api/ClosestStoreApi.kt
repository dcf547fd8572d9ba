/*
 * A ZZApi request that supplies only the path for the closest service port.
 */
package cn.solsarix.api

import cn.elbedor.zzkit.zzapi.ZZApi

class ClosestStoreApi : ZZApi() {
    override fun getPath(): String {
       return "/api/shared/app/service-port/search-closest"
    }
}
