/*
 * Carries one reply to a comment; every field is nullable and starts unset.
 */
package cn.solsarix.entity

class ReplyEntity {
    var commentId: Int? = null
    var userId: Int? = null
    var userNickname: String? = null
    var content: String? = null
    var repliedToUserId: Int? = null
    var repliedToUserNickname: String? = null
}
