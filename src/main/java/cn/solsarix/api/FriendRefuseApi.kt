/*
 * A ZZApi request that supplies only the path for rejecting a friend request.
 */
package cn.solsarix.api

import cn.elbedor.zzkit.zzapi.ZZApi

class FriendRefuseApi : ZZApi() {
    override fun getPath(): String {
       return "/api/user/app/friend/reject-request"
    }
}
