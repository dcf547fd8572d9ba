/*
 * Login result pairing an optional session UserEntity with an optional WeixinUser.
 */
package cn.solsarix.entity

import cn.elbedor.bean.UserEntity

class LoginEntity {
    var session: UserEntity? = null
    var weixinUser: WeixinUser? = null
}
