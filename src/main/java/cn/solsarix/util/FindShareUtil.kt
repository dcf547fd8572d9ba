/*
 * Builds share content for several kinds of entities and hands it to ShareUtil.shareHtml, using
 * the launcher icon as the image. Each method picks a title, a link that ShareUrlUtil builds from
 * the entity's key, and a description, falling back to fixed text where fields are null. Only
 * article shares attach a listener. When the share starts, that listener records a first-share
 * score reward, requests a share reward and logs an analytics event.
 */
package cn.solsarix.util

import android.app.Activity

import cn.elbedor.share.ShareListener
import cn.elbedor.share.ShareUrlUtil
import cn.elbedor.share.ShareUtil
import cn.solsarix.R
import cn.solsarix.api.ShareRewardApi
import cn.solsarix.entity.ActivityImageDetailEntity
import cn.solsarix.entity.FindArticleEntity
import cn.solsarix.entity.FindVideoEntity
import cn.solsarix.entity.TopicDetailEntity
import cn.solsarix.entity.UserInfoEntity
import cn.solsarix.shareandpush.StatEvent
import cn.solsarix.shareandpush.UmengEventUtil

import com.umeng.socialize.bean.SHARE_MEDIA

object FindShareUtil {
    /**
     * postId and content are force-unwrapped, so a null in either throws NullPointerException
     * before any share opens.
     */
    fun shareArticle(activity: Activity, t: FindArticleEntity) {
        ShareUtil.shareHtml(
            activity,
            t.title ?: "赛力斯",
            ShareUrlUtil.getArticleUrl(t.postId!!),
            t.content!!,
            R.mipmap.icon_app_launcher,
            object : ShareListener {
                override fun onStart(media: SHARE_MEDIA?) {
                    // Type 1 earns the FIRST_SHARE_ARTICLE reward; any other type, null included,
                    // earns FIRST_SHARE_POST.
                    if (t.type != 1) {
                        ScoreUtil.firstReward(ScoreType.FIRST_SHARE_POST)
                    } else {
                        ScoreUtil.firstReward(ScoreType.FIRST_SHARE_ARTICLE)
                    }
                    ShareRewardApi.getReward(t.postId.toString())
                    UmengEventUtil.eventObject(
                        StatEvent.内容分享,
                        t.title ?: "",
                        t.postId ?: 0,
                        t.userId ?: 0

                    )

                }
            }
        )
    }

    fun shareTopic(activity: Activity, t: TopicDetailEntity) {
        ShareUtil.shareHtml(
            activity,
            t.name ?: "赛力斯",
            ShareUrlUtil.getTopicUrl(t.name ?: "赛力斯"),
            t.description ?: "",
            R.mipmap.icon_app_launcher
        )
    }

    fun shareCarOwner(activity: Activity, t: UserInfoEntity) {
        ShareUtil.shareHtml(
            activity,
            "赛力斯车主",
            ShareUrlUtil.getCarOwnerUrl(t.userId!!),
            "车主又有新故事了，快来围观",
            R.mipmap.icon_app_launcher
        )
    }

    fun shareActivityImage(activity: Activity, t: ActivityImageDetailEntity) {
        ShareUtil.shareHtml(
            activity,
            "活动图集",
            ShareUrlUtil.getActivityImageUrl(t.id!!),
            "这里有一大波好看的图集，快来围观",
            R.mipmap.icon_app_launcher
        )
    }

    fun shareVideo(activity: Activity, t: FindVideoEntity) {
        ShareUtil.shareHtml(
            activity,
            "赛力斯视频",
            ShareUrlUtil.getVideoUrl(t.id),
            t.title,
            R.mipmap.icon_app_launcher
        )
    }
}
