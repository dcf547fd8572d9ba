package cn.elbedor.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View

import cn.solsarix.R
import com.makeramen.roundedimageview.RoundedImageView

/**
 * A rounded image whose height follows its width at a fixed ratio (app:ratio, width / height).
 */
class RatioRoundImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    RoundedImageView(context, attrs, defStyleAttr) {

    var ratio = 0f
        set(value) {
            field = value
            // Remeasures with the new ratio.
            requestLayout()
        }

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.RatioRoundImageView)
        ratio = array.getFloat(R.styleable.RatioRoundImageView_ratio, 0f)
        array.recycle()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Ratio 0 or below, or a width with no limit, measures normally.
        if (ratio > 0f && View.MeasureSpec.getMode(widthMeasureSpec) != View.MeasureSpec.UNSPECIFIED) {
            // height = width / ratio, truncated: a width of 1080 with ratio 1.5 gives 720.
            val height = (View.MeasureSpec.getSize(widthMeasureSpec) / ratio).toInt()
            super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }
}
