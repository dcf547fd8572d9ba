/*
 * Builds one tab in code from a TabItem: a 24dp icon above 10sp text in a centred column, with an
 * 8dp red dot on top. The text colour is a state list keyed on the selected state, so changing the
 * item's selected state switches the colour. The dot starts hidden and is shown or hidden through
 * setRedVisibility.
 */
package cn.elbedor.ui.view

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

/**
 * One tab of the main bottom bar: icon over title, both following the selected state, and a red dot
 * in the top corner for unread news.
 */
class MainBottomTabItem(context: Context, item: TabItem) : FrameLayout(context) {

    private val redView: View

    init {
        val density = resources.displayMetrics.density
        val content = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
        }
        content.addView(ImageView(context).apply { setImageResource(item.drawable) },
            LinearLayout.LayoutParams((24 * density).toInt(), (24 * density).toInt()))
        content.addView(TextView(context).apply {
            text = item.text
            gravity = Gravity.CENTER
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
            // The selected entry comes first because the list uses the first state set that
            // matches; the empty set matches every other state.
            setTextColor(ColorStateList(arrayOf(intArrayOf(android.R.attr.state_selected), intArrayOf()),
                intArrayOf(item.selectedTextColor, item.normalTextColor)))
        }, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT))
        addView(content, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        redView = View(context).apply {
            background = GradientDrawable().apply {
                shape = GradientDrawable.OVAL
                setColor(Color.RED)
            }
            visibility = View.GONE
        }
        // The dot is centred, then moved 14dp right, so it spans 10dp to 18dp right of centre.
        // That puts it near the top right of the 24dp icon, whose edge is 12dp from centre.
        addView(redView, LayoutParams((8 * density).toInt(), (8 * density).toInt(), Gravity.TOP or Gravity.CENTER_HORIZONTAL).apply {
            topMargin = (4 * density).toInt()
            leftMargin = (14 * density).toInt()
        })
    }

    fun setRedVisibility(visibility: Int) {
        redView.visibility = visibility
    }
}
