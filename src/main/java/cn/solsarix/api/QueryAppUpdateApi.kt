/*
 * Binds a ZZApi subclass to the endpoint that queries for an app update version.
 */
package cn.solsarix.api

import cn.elbedor.zzkit.zzapi.ZZApi

class QueryAppUpdateApi : ZZApi() {
    override fun getPath(): String? {
        return "/api/shared/app-version/query-update-version"
    }
}
