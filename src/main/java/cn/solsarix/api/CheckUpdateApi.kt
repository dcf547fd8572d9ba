/*
 * A ZZApi request that supplies only the path that queries for a new app version.
 */
package cn.solsarix.api

import cn.elbedor.zzkit.zzapi.ZZApi

class CheckUpdateApi : ZZApi() {
    override fun getPath(): String {
       return "/api/shared/app-version/query-new"
    }
}
