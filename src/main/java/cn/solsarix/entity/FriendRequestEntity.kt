/*
 * Serializable friend request with requester details and note, built as MessageEntity with
 * argument 3.
 */
package cn.solsarix.entity

import java.io.Serializable

class FriendRequestEntity : MessageEntity(3), Serializable {
    var requestId: Int? = null
    var userId: Int? = null
    var userImageKey: String? = null
    var userNickname: String? = null
    var requestNote: String? = null
}
