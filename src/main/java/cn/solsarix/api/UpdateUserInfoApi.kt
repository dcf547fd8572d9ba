/*
 * ZZApi subclass whose only override supplies the avatar-and-nickname update path.
 */
package cn.solsarix.api

import cn.elbedor.zzkit.zzapi.ZZApi

class UpdateUserInfoApi :ZZApi(){
    override fun getPath(): String {
        return "/api/user/app/login/update-avatar-and-nickname"
    }
}
