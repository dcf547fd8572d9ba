/*
 * Nullable friend record holding a user id, image key and nickname.
 */
package cn.solsarix.entity

class FriendEntity {
    var friendUserId: Int? = null
    var friendImageKey: String? = null
    var friendNickname: String? = null
}
