/*
 * A ZZListApi request that supplies only the path of all the user's friends.
 */
package cn.solsarix.api

import cn.elbedor.zzkit.zzapi.ZZListApi

class FriendListApi : ZZListApi() {
    override fun getPath(): String {
       return "/api/user/app/friend/get-all-my-friends"
    }
}
