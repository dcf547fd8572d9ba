/*
 * A ZZApi request that supplies only the path for the user's check-in.
 */
package cn.solsarix.api

import cn.elbedor.zzkit.zzapi.ZZApi

class CheckInApi : ZZApi() {
    override fun getPath(): String {
       return "/api/user/app/me/checkin"
    }
}
