package cn.solsarix.entity

import java.io.Serializable

/**
 * A topic: its name, text, picture and how many take part.
 */
class TopicDetailEntity : Serializable {
    var topicId: Int? = null
    var name: String? = null
    var description: String? = null
    var imageKey: String? = null
    var users: Int? = null
    /**
     * Nullable: treat the topic as subscribed only when this is true.
     */
    var subscribed: Boolean? = null
}
