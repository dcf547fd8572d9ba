/*
 * A ZZApi request that supplies only the path for deleting a friend.
 */
package cn.solsarix.api

import cn.elbedor.zzkit.zzapi.ZZApi

class FriendDeleteApi : ZZApi() {
    override fun getPath(): String {
       return "/api/user/app/friend/delete"
    }
}
