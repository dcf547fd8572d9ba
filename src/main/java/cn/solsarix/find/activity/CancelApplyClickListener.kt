package cn.solsarix.find.activity

import android.view.View

import cn.elbedor.ui.dialog.ZZDialog
import cn.elbedor.ui.dialog.util.ZZDialogUtil

/**
 * The "cancel sign-up" button of an activity: asks first, then cancels through the screen.
 */
class CancelApplyClickListener(private val activity: ActivityDetailActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Nothing happens unless the first button is pressed.
        ZZDialogUtil.showMessageDialog(
            activity,
            "提示",
            "确定要取消报名吗？",
            "确定",
            object : ZZDialog.OnClickListener {
                override fun onClick(view: View) {
                    // true cancels the sign-up. This is reached only after the first button
                    // confirms.
                    activity.applyActivity(true)
                }
            },
            "取消")
    }
}
