/*
 * Builds styled text for the dashboard: size spans for mileage and charge, a color span over any
 * range, dp-to-pixel conversion and two-digit padding.
 */
package cn.solsarix.car.utils

import android.content.res.Resources
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.util.TypedValue

object ControlTextUtils {

    fun getMileageText(mileage: String): CharSequence {
        val mil = "续航 $mileage km"
        val spanText = SpannableStringBuilder(mil)
        val span = AbsoluteSizeSpan(dp2px(14))
        // For "300" the text has length 9, and the span covers indices 2 to 6, " 300 ", at 14dp
        // while the label and "km" keep the view's size.
        spanText.setSpan(span, 2, mil.length - 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spanText
    }

    fun getQocText(quantity: String): CharSequence {
        val qoc = "$quantity%"
        val spanText = SpannableStringBuilder(qoc)
        val span = AbsoluteSizeSpan(dp2px(14))
        // Only the trailing % is sized, for example index 2 to 3 in "80%".
        spanText.setSpan(span, qoc.length - 1, qoc.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spanText
    }

    fun getSpanText(text: String, color: String, start: Int, end: Int): CharSequence {
        val spanText = SpannableStringBuilder(text)
        val span = ForegroundColorSpan(Color.parseColor(color))
        // parseColor throws on an unknown color string, and EXCLUSIVE_INCLUSIVE also colors text
        // later inserted at end.
        spanText.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        return spanText
    }

    fun dp2px(dp: Int): Int {
        val system = Resources.getSystem()
        // AbsoluteSizeSpan takes pixels; at density 2.0, 14dp gives 28px, with fractions
        // truncated.
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp.toFloat(),
            system.getDisplayMetrics()
        ).toInt()
    }

    /**
     * 时间，分钟，秒 格式化成2位
     */
    fun formatString(text: Any?): String = String.format("%02d", text)
}
