/*
 * Data for one interaction notice: its kind, related id, text and image, the sender's id,
 * nickname, image and message, and a time. Every field is nullable and starts as null.
 */
package cn.solsarix.entity

class InteractMessageEntity {
    var id: Int? = null
    var interactionType: Int? = null
    var interactionId: Int? = null
    var interactionData: String? = null
    var interactionText: String? = null
    var interactionImageKey: String? = null
    var fromUserId: Int? = null
    var fromNickname: String? = null
    var fromImageKey: String? = null
    var fromMessage: String? = null
    var time: Long? = null


    /**
     * The seven codes run 1 through 7 with no gaps and fit the Int interactionType field.
     */
    companion object {
        const val FANS_FOCUS = 1        //粉丝关注
        const val POST_PRAISED = 2      //内容点赞
        const val COMMENT_PRAISED = 3   //评论点赞
        const val POST_COMMENT = 4      //内容评论
        const val COMMENT_REPLY = 5     //评论回复
        const val GROUP_AGREE = 6       //入群申请通过
        const val GROUP_REFUSE = 7      //入群申请拒绝
    }
}
