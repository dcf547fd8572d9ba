/*
 * An edit text that shows a clear mark in its end drawable slot while it holds text, and empties
 * itself when a touch is lifted over that mark. The text watcher set up in init drives the mark,
 * so clearing through setText also hides it.
 */
package cn.solsarix.search.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat

import cn.solsarix.R

/**
 * The search box: while it holds text a clear mark shows at its end, and tapping the mark
 * empties the box.
 */
class ETextWithDelete : AppCompatEditText {

    private val clear: Drawable? = ContextCompat.getDrawable(context, R.drawable.shape_circle_gray)?.apply {
        // 16 dp in pixels: at density 3 the mark is 48 by 48.
        val size = (16 * resources.displayMetrics.density).toInt()
        setBounds(0, 0, size, size)
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    init {
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                showClear(!s.isNullOrEmpty())
            }
        })
    }

    private fun showClear(show: Boolean) {
        val d = compoundDrawablesRelative
        // Only the end slot changes; the start, top and bottom drawables are kept.
        setCompoundDrawablesRelative(d[0], d[1], if (show) clear else null, d[3])
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val mark = compoundDrawablesRelative[2]
        // Hits are measured from the right edge. With width 600, paddingRight 20 and a 48-pixel
        // mark, a lift at x 532 or more clears the text.
        if (mark != null && event.action == MotionEvent.ACTION_UP
            && event.x >= width - paddingRight - mark.bounds.width()
        ) {
            setText("")
            return true
        }
        return super.onTouchEvent(event)
    }
}
