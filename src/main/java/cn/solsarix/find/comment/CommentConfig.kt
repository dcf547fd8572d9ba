/*
 * Holds mutable settings for a comment target: the object's id, position and type code from the
 * companion constants, plus optional user ids and texts.
 */
package cn.solsarix.find.comment

class CommentConfig(objectType: Int) {

    var objectId: Int? = null
    var position: Int? = null
    /**
     * Set only in init from the constructor argument; nothing checks it against the TYPE_ codes.
     */
    var objectType: Int

    var publisherId: Int? = null

    var repliedToUserId: Int? = null

    var title: String? = null

    var hintText: String? = null

    var justNeedContent: Boolean = false

    companion object {
        const val TYPE_COMMENT = 0
        const val TYPE_REPLY = 1
        const val TYPE_IMAGE = 2
        const val TYPE_VIDEO = 3
    }

    init {
        this.objectType = objectType
    }
}
