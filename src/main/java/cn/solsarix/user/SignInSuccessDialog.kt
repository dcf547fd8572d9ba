/*
 * Shows a sign-in reward popup and closes it about three seconds after each show() call. show()
 * first stores score and day, adds the fragment if needed, and writes both texts into the view if
 * it already exists. It then queues message 1 on a main-looper handler, which is created once.
 * onCreateView fills the texts from the stored values when the view is built later, so the order
 * of the two calls does not matter. onDismiss drops any queued message.
 */
package cn.solsarix.user

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import cn.solsarix.databinding.DialogSignInBinding

class SignInSuccessDialog : DialogFragment() {

    /**
     * Null until onCreateView runs. show() writes through it only when it is non-null.
     */
    var binding: DialogSignInBinding? = null
    var handler: Handler? = null
    var score: Int? = null
    var day: Int? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)

        binding = DialogSignInBinding.inflate(inflater, container, false)
        // Set only once show() has stored values; show() on a live view refreshes both lines
        // instead.
        if (score != null && day != null) {
            binding!!.apply {
                scoreTextView.text = "+${score}积分"
                dayTextView.text = "已连续签到${day}天"
            }
        }
        return binding!!.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            // A fully transparent background replaces the default window frame, so only the
            // inflated layout is drawn over the 0.7 dim.
            this.setBackgroundDrawable(ColorDrawable(0))
            this.attributes = this.attributes.apply {
                dimAmount = 0.7f
                gravity = Gravity.CENTER
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Drops a queued auto-dismiss, so a message left from an earlier show() cannot close a
        // later showing early.
        handler?.removeMessages(1)
    }

    /**
     * A repeated call while the dialog is added skips the add and queues another message, but the
     * earlier one stays queued. For example, calls at 0s and 2s close the dialog at 3s.
     */
    fun show(manager: FragmentManager, score: Int = 10, day: Int = 1) {
        if (!isAdded) {
            try {
                // Exceptions here are swallowed, so a failed add leaves nothing on screen while
                // the timer is still queued below.
                manager.beginTransaction().add(this, "tag").commitAllowingStateLoss()
            } catch (e: Exception) {
            }
        }

        // Dismisses the dialog automatically after a delay
        if (handler == null) {
            handler = object : Handler(Looper.getMainLooper()) {
                override fun handleMessage(msg: Message) {
                    // Skips the dismiss when the message arrives after the dialog has already
                    // gone.
                    if (isVisible && isAdded) {
                        try {
                            dismiss()
                        } catch (e: Exception) {
                        }
                    }
                }
            }
        }
        this.score = score
        this.day = day
        binding?.apply {
            scoreTextView.text = "+${score}积分"
            dayTextView.text = "已连续签到${day}天"
        }
        handler!!.sendEmptyMessageDelayed(1, 3000)
    }
}
