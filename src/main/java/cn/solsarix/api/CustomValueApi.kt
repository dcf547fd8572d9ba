/*
 * A ZZApi request that supplies only the path of a custom setting value.
 */
package cn.solsarix.api

import cn.elbedor.zzkit.zzapi.ZZApi

class CustomValueApi : ZZApi() {
    override fun getPath(): String {
        return "/api/shared/app/setting/get-custom-value"
    }
}
