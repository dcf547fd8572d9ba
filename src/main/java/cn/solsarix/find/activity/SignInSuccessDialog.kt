/*
 * Shows a full-width sign-in success dialog that counts down three seconds and then closes itself.
 * show builds the timer, shows the fragment and then starts the timer. onDismiss cancels the
 * timer, so no tick or finish runs after the dialog closes by any route.
 */
package cn.solsarix.find.activity

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.os.CountDownTimer
import android.view.Window
import android.view.WindowManager
import android.widget.TextView

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import cn.solsarix.R

import com.blankj.utilcode.util.ScreenUtils

class SignInSuccessDialog : DialogFragment() {

    /**
     * Assigned in onCreateDialog and null before that, so the safe calls skip any text update made
     * earlier.
     */
    private var backTimeTextView: TextView? = null
    var timer: CountDownTimer? = null
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        timer?.cancel()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext(), R.style.Translucent_HALF)
        val window = dialog.window
        // requestFeature must run before setContentView, or Android throws.
        window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_activity_sign_success)
        if (window != null) {
            val attributes = window.attributes
            if (attributes != null) {
                attributes.width = ScreenUtils.getAppScreenWidth()
                attributes.height = WindowManager.LayoutParams.WRAP_CONTENT
                window.attributes = attributes
            }
        }
        backTimeTextView = dialog.findViewById(R.id.back_time_textView)
        // Outside touches don't close the dialog. Back still cancels it, which also goes through
        // onDismiss.
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }


    override fun show(manager: FragmentManager, tag: String?) {
        // Runs for 3000 ms and ticks every 1000 ms. The label is seconds left plus one: with 2998
        // ms left it shows 3, and with 1998 ms left it shows 2.
        timer = object : CountDownTimer(3000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                backTimeTextView?.text = "${millisUntilFinished / 1000 + 1}秒后自动跳转回活动页面"
            }

            override fun onFinish() {
                // Any exception from dismiss is printed instead of propagated.
                try {
                    dismiss()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

        }
        super.show(manager, tag)
        backTimeTextView?.text = "3秒后自动跳转回活动页面"
        timer?.start()
    }
}
