/*
 * Sends like or unlike requests for posts and for played videos, handing each result straight to
 * the caller's listener.
 */
package cn.solsarix.find.util

import cn.elbedor.ui.activity.controller.NetController
import cn.elbedor.ui.activity.controller.OnSuccessListener
import cn.solsarix.api.PostPraiseApi
import cn.solsarix.api.VideoPraiseApi
import cn.solsarix.util.ScoreType
import cn.solsarix.util.ScoreUtil

object PostPraiseUtil {
    fun praisePost(
        netController: NetController,
        postId: Int,
        cancel: Boolean,
        onSuccessListener: OnSuccessListener
    ) {
        val map = mutableMapOf<String, String>()
        map["postId"] = postId.toString()
        map["cancel"] = cancel.toString()
        // Only post likes ask for this reward; it runs on every call, unlike included, before the
        // request is sent.
        ScoreUtil.firstReward(ScoreType.FIRST_LIKE_POST) //积分
        netController.getData(PostPraiseApi(), map, onSuccessListener)
    }

    fun praiseVideo(
        netController: NetController,
        videoId: Int,
        cancel: Boolean,
        onSuccessListener: OnSuccessListener
    ) {
        // 播放视频点赞
        val map = mutableMapOf<String, String>()
        // Videos use their own endpoint and a videoId key, and ask for no score reward.
        map["videoId"] = videoId.toString()
        map["cancel"] = cancel.toString()
        netController.getData(VideoPraiseApi(), map, onSuccessListener)
    }

}
