/*
 * Holds a user profile with counts, a follow flag and badges, each nullable and null until set.
 */
package cn.solsarix.entity

class CarOwnerEntity {
    var userId: Int? = null
    var nickname: String? = null
    var imageKey: String? = null
    var signature: String? = null
    var subscriptions: Int? = null
    var fans: Int? = null
    var hot: Int? = null
    var subscribing: Boolean? = null
    var userVerifyType: Int? = null
    /**
     * This is a mutable list, so badges can be added in place once it is assigned.
     */
    var userBadges: MutableList<UserBadgeEntity>? = null
}
