/*
 * Shows the activity screen's top popup under the tapped view, building it once and caching it on
 * the screen. Its share action reads the screen's detail at the moment it is tapped.
 */
package cn.solsarix.find.activity

import android.view.View

import cn.elbedor.share.ShareUrlUtil
import cn.elbedor.share.ShareUtil
import cn.solsarix.R
import cn.solsarix.find.OnPopupClickListener

/**
 * The top-right button of an activity: a popup whose one action shares the activity.
 */
class FunctionClickListener(private val activity: ActivityDetailActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        // Until the detail has loaded, a tap does nothing.
        val detail = activity.activityDetail ?: return
        if (activity.activityTopOperationPopup == null) {
            activity.activityTopOperationPopup = ActivityTopOperationPopup(activity).apply {
                clickListener = object : OnPopupClickListener {
                    override fun onShare() {
                        // The detail is read again at share time because the cached popup outlives
                        // any one detail; a missing title becomes 赛力斯活动 and a missing id becomes
                        // 0.
                        val current = activity.activityDetail ?: return
                        ShareUtil.shareHtml(
                            activity,
                            current.title ?: "赛力斯活动",
                            ShareUrlUtil.getActivityUrl(current.id ?: 0),
                            current.address ?: "",
                            R.mipmap.icon_app_launcher
                        )
                    }
                }
            }
        }
        activity.activityTopOperationPopup?.show(v, false, false)
    }
}
