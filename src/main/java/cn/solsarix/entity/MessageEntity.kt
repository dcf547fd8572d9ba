package cn.solsarix.entity

import java.io.Serializable

/**
 * A row of the message list. type: 1 system, 2 interaction, 3 friend request, 4 survey; the row
 * shows the latest message of its kind and the unread count.
 */
open class MessageEntity(var type: Int? = null) : Serializable {
    /**
     * The class is open for subclasses. type comes from the constructor and may stay null.
     */
    var id: Int? = null
    var title: String? = null
    var leadin: String? = null
    var time: Long? = null
    /**
     * Nullable count: treat null as no unread before showing it.
     */
    var unreadCount: Int? = null
}
