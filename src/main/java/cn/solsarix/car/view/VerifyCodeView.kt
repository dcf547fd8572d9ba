package cn.solsarix.car.view

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * A six-digit code field; the listener gets the code once the sixth digit is typed.
 */
class VerifyCodeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.editTextStyle) :
    AppCompatEditText(context, attrs, defStyleAttr) {

    interface OnInputCompleteListener {
        fun onInput(content: String?)
    }

    private var listener: OnInputCompleteListener? = null

    init {
        inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
        filters = arrayOf(InputFilter.LengthFilter(CODE_LENGTH))
        letterSpacing = 0.5f
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                if (s != null && s.length == CODE_LENGTH) listener?.onInput(s.toString())
            }
        })
    }

    fun setOnInputCompleteListener(listener: OnInputCompleteListener?) {
        this.listener = listener
    }

    fun clear() {
        setText("")
    }

    companion object {
        const val CODE_LENGTH = 6
    }
}
