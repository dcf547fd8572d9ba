package cn.elbedor.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.EditText
import android.widget.TextView

import cn.elbedor.zzkit.ZZToast
import com.elbedor.R

/**
 * A dialog asking for one line of text: the hint and confirm text come from the InputConfig it is
 * shown with; confirming hands the text to the listener (refused when empty and the config says
 * the text is required).
 */
class ZZInputDialog(context: Context) : Dialog(context, R.style.baseSERES_Dialog) {

    private var confirmListener: OnInputConfirmListener? = null
    private var config = InputConfig()
    private var input: EditText? = null
    private var confirm: TextView? = null

    fun setConfirmListener(listener: OnInputConfirmListener?) {
        confirmListener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_zz_input)
        input = findViewById(R.id.zz_input_editText)
        confirm = findViewById(R.id.zz_input_positive_textView)
        // Cancel only closes the dialog. The listener is not told.
        findViewById<TextView>(R.id.zz_input_negative_textView).setOnClickListener { dismiss() }
        confirm?.setOnClickListener {
            // Input is trimmed, so blank input counts as empty and the listener never gets
            // surrounding spaces.
            val content = input?.text?.toString()?.trim() ?: ""
            if (config.isMustInput && content.isEmpty()) {
                // The hint doubles as the message for an empty required field.
                ZZToast.showInfo(config.hint)
                return@setOnClickListener
            }
            dismiss()
            confirmListener?.onInputContent(content)
        }
        // Applies a config given before the views existed.
        update()
    }

    fun show(config: InputConfig) {
        this.config = config
        // Each show clears the field. Before onCreate only the config is kept.
        update()
        show()
    }

    private fun update() {
        input?.hint = config.hint
        input?.setText("")
        confirm?.text = config.positive
    }
}
