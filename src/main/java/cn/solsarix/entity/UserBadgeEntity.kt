/*
 * A user's badge, its name and image key, as FindArticleEntity.userBadges lists it.
 */
package cn.solsarix.entity

import java.io.Serializable

class UserBadgeEntity : Serializable {
    var name: String? = null
    var imageKey: String? = null
}
