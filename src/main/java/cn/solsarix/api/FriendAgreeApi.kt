/*
 * A ZZApi request that supplies only the path for accepting a friend request.
 */
package cn.solsarix.api

import cn.elbedor.zzkit.zzapi.ZZApi

class FriendAgreeApi : ZZApi() {
    override fun getPath(): String {
       return "/api/user/app/friend/accept-request"
    }
}
