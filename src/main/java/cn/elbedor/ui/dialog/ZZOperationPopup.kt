/*
 * Builds the white rounded list in the constructor, so the operations are fixed for each instance.
 * Each row's click closes the popup and passes that row's string to the listener. With a null
 * listener the click only closes the popup.
 */
package cn.elbedor.ui.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView

/**
 * A small menu under an anchor view: one row per operation; picking a row closes the menu and
 * reports the row's text.
 */
class ZZOperationPopup(
    context: Context,
    operations: List<String>,
    private val listener: OnOperationListener?
) : PopupWindow(context) {

    init {
        val density = context.resources.displayMetrics.density
        val content = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            background = GradientDrawable().apply {
                setColor(Color.WHITE)
                // Sizes here scale by display density; for example, 16dp padding is 32 px at
                // density 2.
                cornerRadius = 6 * density
            }
        }
        operations.forEach { operation ->
            content.addView(TextView(context).apply {
                text = operation
                setTextColor(Color.parseColor("#333333"))
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                gravity = Gravity.CENTER_VERTICAL
                setPadding((16 * density).toInt(), (12 * density).toInt(), (16 * density).toInt(), (12 * density).toInt())
                setOnClickListener {
                    dismiss()
                    listener?.onOperation(operation)
                }
            })
        }
        contentView = content
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        // Focusable plus outside-touchable means a tap outside the popup or the back key dismisses
        // it.
        isFocusable = true
        isOutsideTouchable = true
        // Removing the popup's own background leaves the rounded content drawable as the only
        // frame.
        setBackgroundDrawable(null)
    }

    fun show(anchor: View) {
        // Places the popup below the anchor, aligned to its left edge.
        showAsDropDown(anchor)
    }
}
