/*
 * Shows a loading dialog that has an optional message line. tips may be set before or after the
 * dialog is built. A value set earlier is applied in onCreateDialog, and a later value goes
 * straight to the view.
 */
package cn.elbedor.ui.activity

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import cn.elbedor.zzkit.ZZValidator
import com.elbedor.R

class LoadingDialogFragment : DialogFragment() {
    /**
     * Before onCreateDialog runs, tipTextView is null, so the setter only stores the value for
     * later.
     */
    var tips: String? = null
        set(value) {
            field = value
            tipTextView?.run {
                if (ZZValidator.isNotEmpty(value)) {
                    visibility = View.VISIBLE
                    text = value
                } else {
                    visibility = View.GONE
                }
            }
        }
    var tipTextView: TextView? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext(), R.style.Translucent_NoTitle_Dialog)
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_loading)
        tipTextView = dialog.findViewById(R.id.loading_message_textView)
        // Only a non-empty tips value changes visibility here; otherwise the layout's own
        // visibility stays.
        if (ZZValidator.isNotEmpty(tips)) {
            tipTextView!!.visibility = View.VISIBLE
            tipTextView!!.text = tips
        }
        // A touch outside the dialog does not close it.
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }
}
