/*
 * A dialog that shows the dialog_loading layout with an optional message. The message can be given
 * before or after the dialog is shown. setMessage stores it, and onCreate applies it once the text
 * view exists. At creation an empty message hides the text view.
 */
package cn.elbedor.ui.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.TextView

import cn.elbedor.zzkit.ZZValidator

import com.elbedor.R

/**
 * loading dialog
 **/
class LoadingDialog : Dialog {

    constructor(context: Context) : super(context, R.style.Translucent_NoTitle_Dialog)

    constructor(context: Context, themeResId: Int) : super(context, themeResId)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_loading)
        messageTextView = findViewById<TextView>(R.id.loading_message_textView)
        if (ZZValidator.isNotEmpty(message)) {
            messageTextView!!.text = message
            messageTextView!!.visibility = View.VISIBLE
        }else{
            messageTextView!!.visibility = View.GONE
        }

        // Touches outside the dialog do not dismiss it.
        setCanceledOnTouchOutside(false)
    }

    /**
     * 设置显示内容
     */
    fun setMessage(message: String) {
        this.message = message
        // Before onCreate the view is still null, so the message is only stored for onCreate to
        // apply.
        if (messageTextView != null) {
            // An empty message leaves the current text and visibility unchanged.
            if (ZZValidator.isNotEmpty(message)) {
                messageTextView!!.text = message
                messageTextView!!.visibility = View.VISIBLE
            }
        }
    }

    protected constructor(context: Context, cancelable: Boolean, cancelListener: DialogInterface.OnCancelListener) : super(context, cancelable, cancelListener) {}

    private var messageTextView: TextView? = null
    private var message: String? = null

}
