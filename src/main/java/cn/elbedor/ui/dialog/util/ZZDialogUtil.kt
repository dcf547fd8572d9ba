/*
 * Builds and shows modal message dialogs, and uses them for a logout confirmation.
 * showExitLoginDialog passes fixed text and a click listener to showMessageDialog.
 * showMessageDialog creates a ZZDialog, sets its title, message and buttons through chained
 * setters, and applies one flag to both back-press and outside-touch cancelling. Confirming the
 * logout fires a logout request, clears two user holders and may also send a broadcast.
 */
package cn.elbedor.ui.dialog.util

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.WindowManager

import cn.elbedor.ui.dialog.ZZDialog
import cn.elbedor.zzkit.helper.UserManager
import cn.elbedor.zzkit.helper.ZZUserHelper
import cn.elbedor.zzkit.zzapi.LoginOutApi

object ZZDialogUtil {
    /**
     * needLogin only decides whether the logout broadcast is sent; the dialog itself is never
     * cancelable here because canCancel is passed as false.
     */
    fun showExitLoginDialog(context: Context, needLogin: Boolean = false): ZZDialog? {
        return showMessageDialog(
                context,
                "\u63d0\u793a",
                "\u60a8\u786e\u5b9a\u8981\u9000\u51fa\u767b\u5f55\u5417\uff1f",
                "\u9000\u51fa",
                object : ZZDialog.OnClickListener {
                    override fun onClick(view: View) {
                        LoginOutApi().request()
                        ZZUserHelper.clear()
                        UserManager.clearUser()
                        if (needLogin) {
                            val intent = Intent()
                            // The action is built from this app's package name, so a package "a.b"
                            // gives "a.b.user.logout", and a receiver must register that exact
                            // string.
                            intent.action = context.packageName + ".user.logout"
                            context.sendBroadcast(intent)
                        }
                    }
                },
                "\u53d6\u6d88",
                null,
                true,
                false
        )
    }

    fun showMessageDialog(
            context: Context?,
            title: String,
            message: CharSequence,
            positive: String,
            pListener: ZZDialog.OnClickListener? = null,
            negative: String? = null,
            nListener: ZZDialog.OnClickListener? = null,
            alwaysCenter: Boolean = true,
            canCancel: Boolean = false
    ): ZZDialog? {
        // A null context returns null, so callers must handle a missing dialog.
        if (context == null) {
            return null
        }
        val dialog = ZZDialog(context)
        dialog.setTitleText(title).setMessage(message, alwaysCenter).setPositive(positive, pListener).setNegative(negative, nListener)
        dialog.setCanceledOnTouchOutside(canCancel)
        dialog.setCancelable(canCancel)
        try {
            dialog.show()
        } catch (e: WindowManager.BadTokenException) {
            e.printStackTrace()
        }
        return dialog
    }
}
