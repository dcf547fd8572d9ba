package cn.solsarix.entity

/**
 * A car owner story (a long post) in the story grid; imageKeys holds the cover.
 */
class StoryEntity {
    var postId: Int? = null
    var title: String? = null
    var imageKeys: String? = null
    var time: Long? = null
    var reads: Int? = null
    var comments: Int? = null
    /**
     * True for a video story. null counts as not true.
     */
    var video: Boolean? = null
}
