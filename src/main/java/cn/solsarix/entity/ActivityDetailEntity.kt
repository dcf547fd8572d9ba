package cn.solsarix.entity

import java.io.Serializable

/**
 * The detail of an activity. Serializable so it can be handed to the publish screen; endTime is
 * the sign-up deadline in epoch milliseconds, maxUsers 0 or null means no limit.
 */
class ActivityDetailEntity : Serializable {
    /**
     * Every field is nullable with a null default, so a partial payload still builds and each read
     * needs a null check.
     */
    var id: Int? = null
    var title: String? = null
    var imageKey: String? = null
    var content: String? = null
    var address: String? = null
    var lat: Double? = null
    var lng: Double? = null
    var phone: String? = null
    var timeText: String? = null
    var gatherTime: String? = null
    var feeText: String? = null
    var endTime: Long? = null
    var maxUsers: Int? = null
    var joinedUsers: Int? = null
    var amiJoined: Boolean? = null
    var faved: Boolean? = null
    var likes: Int? = null
    var liked: Boolean? = null
}
