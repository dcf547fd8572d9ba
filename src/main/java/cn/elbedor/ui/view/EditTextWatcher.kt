package cn.elbedor.ui.view

import android.text.Editable
import android.text.TextWatcher

/**
 * A TextWatcher whose callbacks all default to nothing, so implementers override only what they
 * need.
 */
interface EditTextWatcher : TextWatcher {
    /**
     * Empty defaults: any callback not overridden does nothing.
     */
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {}
}
