/*
 * A ZZApi request that supplies only the path for subscribing to a user.
 */
package cn.solsarix.api

import cn.elbedor.zzkit.zzapi.ZZApi

class FocusUserApi : ZZApi() {
    override fun getPath(): String {
       return "/api/user/app/fans/subscribe"
    }
}
