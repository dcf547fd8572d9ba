/*
 * Sends a like or unlike for a comment and asks for the first-comment-like score reward.
 */
package cn.solsarix.find.util

import cn.elbedor.ui.activity.controller.NetController
import cn.elbedor.ui.activity.controller.OnSuccessListener
import cn.solsarix.api.CommentPraiseApi
import cn.solsarix.util.ScoreType
import cn.solsarix.util.ScoreUtil

object CommentPraiseUtil {
    fun praiseComment(
        netController: NetController,
        commentId: Int,
        cancel: Boolean,
        onSuccessListener: OnSuccessListener
    ) {
        val map = mutableMapOf<String, String>()
        map["commentId"] = commentId.toString()
        map["cancel"] = cancel.toString()
        netController.getData(CommentPraiseApi(), map, onSuccessListener)
        // Runs on every call, for unlike as well as like, without waiting for the listener.
        ScoreUtil.firstReward(ScoreType.FIRST_LIKE_COMMENT) //积分
    }

}
