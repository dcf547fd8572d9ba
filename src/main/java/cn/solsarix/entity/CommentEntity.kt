/*
 * Serializable holder for one comment's fields. It is typed as an ArticleDetailEntity, so it can
 * sit among other values of that type. Every property is nullable and starts null.
 */
package cn.solsarix.entity

import java.io.Serializable

class CommentEntity : ArticleDetailEntity, Serializable {
    var userId: Int? = null
    var userImageKey: String? = null
    var userNickname: String? = null
    var userVerified: Boolean? = null
    var userVerifyType: Int? = null
    var userCarOwnerType: Int? = null
    var commentId: Int? = null
    var content: String? = null
    var time: Long? = null
    var likes: Int? = null
    var liked: Boolean? = null
    var fixedOnTop: Boolean? = null
    /**
     * This is a single String rather than a list, while totalReplies holds the count.
     */
    var firstReplies: String? = null
    var totalReplies: Int? = null
    var repliedToUserId: Int? = null
    var repliedToUserNickname: String? = null
    var objectType: Int? = null
    var objectId: Int? = null
    var userBadges: MutableList<UserBadgeEntity>? = null
}
