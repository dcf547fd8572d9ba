package cn.solsarix.car.view

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * A text that counts from one number up (or down) to another, keeping the decimals of the target.
 */
class NumberAnimTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    AppCompatTextView(context, attrs, defStyleAttr) {

    private var duration = 1000L
    private var animator: ValueAnimator? = null

    fun setDuration(duration: Long) {
        this.duration = duration
    }

    /**
     * Shows [to] at the end; a text that is not a number is shown as it is, without counting.
     */
    fun setNumberString(from: String, to: String) {
        animator?.cancel()
        val start = from.toBigDecimalOrNull()
        val end = to.toBigDecimalOrNull()
        if (start == null || end == null) {
            text = to
            return
        }
        val scale = end.scale().coerceAtLeast(0)
        animator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = this@NumberAnimTextView.duration
            addUpdateListener {
                val value = start + (end - start) * BigDecimal(it.animatedValue.toString())
                text = value.setScale(scale, RoundingMode.HALF_UP).toPlainString()
            }
            start()
        }
    }

    override fun onDetachedFromWindow() {
        animator?.cancel()
        super.onDetachedFromWindow()
    }
}
