package cn.solsarix.find.activity

import android.view.View

import cn.solsarix.entity.ActivityDetailEntity
import cn.solsarix.find.post.ActivityPublishActivity

/**
 * The check-in button of a signed-up activity: opens the publish screen with the activity, so the
 * post counts as a check-in of it.
 */
class PrintClickListener(
    private val detail: ActivityDetailEntity,
    private val activity: ActivityDetailActivity
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Passes the detail given at creation, not a reloaded one.
        ActivityPublishActivity.openActivity(activity, detail)
    }
}
