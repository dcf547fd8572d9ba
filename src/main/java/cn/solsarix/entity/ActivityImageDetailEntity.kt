package cn.solsarix.entity

import java.io.Serializable

/**
 * An activity's picture set, with its likes and comments.
 */
class ActivityImageDetailEntity : Serializable {
    var id: Int? = null
    var title: String? = null
    var description: String? = null
    var imageKeys: String? = null
    var likes: Int? = null
    /**
     * Nullable: test with == true, because null gives no answer either way.
     */
    var liked: Boolean? = null
    var comments: Int? = null
}
