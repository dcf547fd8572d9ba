package cn.solsarix.entity

import java.io.Serializable

/**
 * A topic a post can be tagged with; users is the number of people taking part.
 */
class TopicEntity : Serializable {
    var id: Int? = null
    var name: String? = null
    /**
     * Number of people taking part. May be null.
     */
    var users: Int? = null
}
