/*
 * Builds a new Editable holding the given string, using the platform's default Editable factory.
 */
package cn.elbedor.zzkit

import android.text.Editable

object ZZEditUtil {
    fun getEditText(text: String): Editable {
        return Editable.Factory.getInstance().newEditable(text)
    }
}
