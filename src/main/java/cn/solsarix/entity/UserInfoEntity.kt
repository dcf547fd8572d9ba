/*
 * Holds a user's profile, counters and relationship flags in nullable fields that stay null until
 * assigned.
 */
package cn.solsarix.entity

class UserInfoEntity {
    var userId: Int? = null
    var nickname: String? = null
    var imageKey: String? = null
    var backgroundImageKey: String? = null
    var signature: String? = null
    var todayCheckedIn: Boolean? = null
    /**
     * Counts are Int?, so a missing count reads as null rather than zero.
     */
    var subscriptions: Int? = null
    var fans: Int? = null
    var hot: Int? = null
    var posts: Int? = null
    var favs: Int? = null
    var points: Int? = null
    var exp: Int? = null
    var pendingOrders: Int? = null
    var pendingActivities: Int? = null
    var receivedLikes: Int? = null
    /**
     * Null means unset, which differs from false.
     */
    var myFriend: Boolean? = null
    var subscribing: Boolean? = null
    var gender: Int? = null
    var userBadges: List<UserBadgeEntity>? = null
    var userVerifyType: Int? = null
    var userCarOwnerType: Int? = null
}
