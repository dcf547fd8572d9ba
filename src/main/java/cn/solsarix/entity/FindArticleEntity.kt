package cn.solsarix.entity

import java.io.Serializable

/**
 * A post or article of the find lists (type 0 post, 1 article, 2 activity), with its author.
 */
class FindArticleEntity : FindEntity, ArticleDetailEntity, Serializable {
    var postId: Int? = null
    /**
     * 0 post, 1 article, 2 activity. For type 2 the card shows extra.
     */
    var type: Int? = null
    var title: String? = null
    var content: String? = null
    var longContent: String? = null
    /** Comma-separated image keys. */
    var imageKeys: String? = null
    var video: Boolean? = null
    var videoKey: String? = null
    /** Comma-delimited zone ids, e.g. ",1,2,". */
    var zones: String? = null
    var topicId: Int? = null
    var locationName: String? = null
    var time: Long? = null
    var likes: Int? = null
    var liked: Boolean? = null
    var comments: Int? = null
    var reads: Int? = null
    /**
     * FocusSuccessListener reads this as the state before a toggle and posts its opposite.
     */
    var subscribed: Boolean? = null
    /**
     * FocusSuccessListener unwraps this with !!, so a post whose author can be followed must carry
     * it.
     */
    var userId: Int? = null
    var userImageKey: String? = null
    var userNickname: String? = null
    var userVerified: Boolean? = null
    var userVerifyType: Int? = null
    var userCarOwnerType: Int? = null
    var userBadges: MutableList<UserBadgeEntity>? = null
    /** The activity a type 2 card shows. */
    var extra: FindActivityEntity? = null
}
