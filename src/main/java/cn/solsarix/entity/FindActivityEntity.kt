package cn.solsarix.entity

import java.io.Serializable

/**
 * An activity in the activity list. timeText is shown as sent; amiJoined tells whether the user
 * has signed up.
 */
class FindActivityEntity : Serializable {
    var id: Int? = null
    var title: String? = null
    var imageKey: String? = null
    var address: String? = null
    var timeText: String? = null
    var joinedUsers: Int? = null
    var likes: Int? = null
    /**
     * Nullable: only true means signed up, so test it with == true.
     */
    var amiJoined: Boolean? = null
}
