/*
 * Holds one story banner entry: its image or video key, the linked post id and title, and the
 * poster's profile fields.
 */
package cn.solsarix.entity

class StoryBannerEntity {
    var imageKey: String? = null
    var postId: Int? = null
    var title: String? = null
    var userId: Int? = null
    var userImageKey: String? = null
    var userNickname: String? = null
    var userVerifyType: Int? = null
    var userCarOwnerType: Int? = null
    var userBadges: List<UserBadgeEntity>? = null
    var videoKey: String? = null
    var video: Boolean? = null
}
