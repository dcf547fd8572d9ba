package cn.solsarix.entity

import java.io.Serializable

/**
 * A system message. type: 1 plain notice, 2 a comment on a post refused, 3 a reply refused, 4 a
 * post refused; targetId is the refused post, digest and picUrl its text and picture,
 * firstComment / secondComment the comment and the reply. readStatus 0 is unread.
 */
class SystemMessageEntity : Serializable {
    var id: Int? = null
    /**
     * 1 is a plain notice. 2 to 4 are refusals, where targetId, digest and picUrl describe the
     * refused post.
     */
    var type: Int? = null
    var title: String? = null
    var leadin: String? = null
    var content: String? = null
    var time: Long? = null
    var timeStr: String? = null
    /**
     * 0 is unread. Nullable, so decide how null counts.
     */
    var readStatus: Int? = null
    var targetId: String? = null
    var auditReason: String? = null
    var digest: String? = null
    var picUrl: String? = null
    var firstComment: String? = null
    var secondComment: String? = null
}
