/*
 * A ZZApi request that supplies only the path for sending a friend request.
 */
package cn.solsarix.api

import cn.elbedor.zzkit.zzapi.ZZApi

class FriendApplyApi : ZZApi() {
    override fun getPath(): String {
       return "/api/user/app/friend/send-request"
    }
}
