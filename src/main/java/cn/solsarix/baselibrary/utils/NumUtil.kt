/*
 * Builds styled two-line text: a bold, dark, 18 dp value followed by its unit, and a description
 * on the next line.
 */
package cn.solsarix.baselibrary.utils

import android.graphics.Color
import android.text.SpannableStringBuilder
import cn.elbedor.ui.BaseApplication
import cn.solsarix.baselibrary.R
import com.blankj.utilcode.util.SpanUtils

object NumUtil {
    @JvmStatic
    fun <T> getText(t: T, unit: String, desc: String): SpannableStringBuilder {
        // SpanUtils styles apply to the segment just appended, so the unit and the description
        // keep the default look.
        return SpanUtils().append(t.toString())
            .setForegroundColor(Color.parseColor("#333333"))
            .setFontSize(18, true).setBold()
            .append(unit)
            .append("\n").append(desc).create()
    }

    @JvmStatic fun getToString(n: Int): String = n.toString()

    @JvmStatic
    fun avgSpeed(
        mileage: Double,
        endTime: Long,
        startTime: Long,
        desc: String
    ): SpannableStringBuilder {
        // The duration is divided by 3600, giving hours if times are seconds: 30 km over 7200
        // gives h 2.0 and avg 15.0; a zero duration leaves avg at 0.
        val h: Float = (endTime - startTime).toFloat() / 3600
        var avg: Number = 0
        if (h != 0f) {
            avg = mileage.div(h)
        }
        return getText(
            String.format(BaseApplication.INSTANCE.resources.getString(R.string.base_format_avg), avg),
            "km/h",
            desc
        )
    }
}
