/*
 * Gives itself an exact height of width divided by ratio when the width is constrained and the
 * ratio is positive. A ratio of 0, the default, leaves normal LinearLayout measuring in place.
 * Setting ratio in code requests a new layout.
 */
package cn.elbedor.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

import cn.solsarix.R

/**
 * A LinearLayout whose height follows its width at a fixed ratio (app:ratio, width / height).
 */
class RatioLinearLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr) {

    var ratio = 0f
        set(value) {
            field = value
            requestLayout()
        }

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.RatioLinearLayout)
        ratio = array.getFloat(R.styleable.RatioLinearLayout_ratio, 0f)
        array.recycle()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // An UNSPECIFIED width has no size to scale from, so both original specs are passed on.
        if (ratio > 0f && View.MeasureSpec.getMode(widthMeasureSpec) != View.MeasureSpec.UNSPECIFIED) {
            // For example, a 1000 px width with ratio 1.6 gives 625 px, which is then forced as an
            // EXACTLY height spec.
            val height = (View.MeasureSpec.getSize(widthMeasureSpec) / ratio).toInt()
            super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }
}
