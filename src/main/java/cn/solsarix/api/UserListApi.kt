/*
 * Binds a ZZListApi subclass to the endpoint that searches users by nickname.
 */
package cn.solsarix.api

import cn.elbedor.zzkit.zzapi.ZZListApi

/**
 * 用户列表搜索
 */
class UserListApi : ZZListApi() {
    override fun getPath(): String? {
        return "/api/user/app/user/search-by-nickname"
    }
}
