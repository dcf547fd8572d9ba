/*
 * A ZZApi request that supplies only the path for adding first-rule points.
 */
package cn.solsarix.api

import cn.elbedor.zzkit.zzapi.ZZApi

class FirstRewardApi : ZZApi() {
    override fun getPath(): String {
       return "/api/user/app/point/add-for-first-rule"
    }
}
