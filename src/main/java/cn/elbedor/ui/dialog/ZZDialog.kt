/*
 * Message dialog whose setters store text, colours and listeners in fields, then call update to
 * push them into the dialog_zz views. Before onCreate the views don't exist yet and update returns
 * early. This lets setters be chained before show; onCreate calls update once the layout is set.
 */
package cn.elbedor.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.elbedor.R

/**
 * 提示对话框：标题、内容、确定和取消；按钮文字为空时不显示该按钮。每个按钮先关闭对话框再通知监听。
 */
class ZZDialog(context: Context) : Dialog(context, R.style.baseSERES_Dialog) {

    private var titleText: CharSequence? = null
    private var message: CharSequence? = null
    private var alwaysCenter = true
    private var positive: String? = null
    private var positiveColor: Int? = null
    private var positiveListener: OnClickListener? = null
    private var negative: String? = null
    private var negativeColor: Int? = null
    private var negativeListener: OnClickListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_zz)
        update()
    }

    fun setTitleText(title: CharSequence?): ZZDialog {
        titleText = title
        update()
        return this
    }

    /**
     * Sends the platform title into the custom title view instead of the window title.
     */
    override fun setTitle(title: CharSequence?) {
        setTitleText(title)
    }

    /**
     * With alwaysCenter false, a message of more than one line is laid out from the left.
     */
    @JvmOverloads
    fun setMessage(message: CharSequence?, alwaysCenter: Boolean = true): ZZDialog {
        this.message = message
        this.alwaysCenter = alwaysCenter
        update()
        return this
    }

    fun setPositive(text: String?, listener: OnClickListener?): ZZDialog {
        positive = text
        positiveListener = listener
        update()
        return this
    }

    /**
     * The colour stays stored, so a later setPositive call without a colour keeps it.
     */
    fun setPositive(text: String?, color: Int, listener: OnClickListener?): ZZDialog {
        positiveColor = color
        return setPositive(text, listener)
    }

    fun setNegative(text: String?, listener: OnClickListener?): ZZDialog {
        negative = text
        negativeListener = listener
        update()
        return this
    }

    fun setNegative(text: String?, color: Int, listener: OnClickListener?): ZZDialog {
        negativeColor = color
        return setNegative(text, listener)
    }

    private fun update() {
        // The title lookup also tests whether the layout exists; the later lookups assume it does
        // and use !!.
        val titleView = findViewById<TextView>(R.id.zz_dialog_title_textView) ?: return
        titleView.text = titleText
        titleView.visibility = if (titleText.isNullOrEmpty()) View.GONE else View.VISIBLE
        val messageView = findViewById<TextView>(R.id.zz_dialog_message_textView)!!
        messageView.text = message
        // lineCount depends on layout, so the gravity choice is posted to run later. For example,
        // a three-line message with alwaysCenter false becomes START, while a one-line message
        // always stays centred.
        messageView.post {
            messageView.gravity = if (alwaysCenter || messageView.lineCount <= 1) Gravity.CENTER else Gravity.START
        }
        button(findViewById<TextView>(R.id.zz_dialog_positive_textView)!!, positive, positiveColor, positiveListener)
        button(findViewById<TextView>(R.id.zz_dialog_negative_textView)!!, negative, negativeColor, negativeListener)
        // The divider between the buttons shows only when both buttons have text.
        findViewById<View>(R.id.zz_dialog_divider)!!.visibility =
            if (positive.isNullOrEmpty() || negative.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    private fun button(view: TextView, text: String?, color: Int?, listener: OnClickListener?) {
        view.text = text
        view.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
        // A null colour keeps the text colour from the layout.
        color?.let { view.setTextColor(it) }
        view.setOnClickListener {
            // The dialog closes before the listener runs; with a null listener the button only
            // closes it.
            dismiss()
            listener?.onClick(it)
        }
    }

    fun interface OnClickListener {
        fun onClick(view: View)
    }
}
