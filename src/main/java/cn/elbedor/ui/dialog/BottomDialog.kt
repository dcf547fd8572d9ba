/*
 * Dialog pinned to the bottom edge of the screen at full width and content height, closing on an
 * outside touch. Content must go through setView, because it sets the window's gravity and size
 * after the view is set, which plain setContentView does not.
 */
package cn.elbedor.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.elbedor.R

/**
 * A dialog across the bottom of the screen; subclasses give their view with setView in onCreate.
 */
open class BottomDialog @JvmOverloads constructor(context: Context, themeResId: Int = R.style.Translucent_NoTitle) :
    Dialog(context, themeResId) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCanceledOnTouchOutside(true)
    }

    fun setView(view: View) {
        setContentView(view)
        window?.apply {
            setGravity(Gravity.BOTTOM)
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    fun setView(@LayoutRes layoutId: Int) {
        // Inflated with a null parent, so the layout root's own layout params are dropped and the
        // window sizing in setView decides the size.
        setView(layoutInflater.inflate(layoutId, null))
    }
}
