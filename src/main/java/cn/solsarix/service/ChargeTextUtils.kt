/*
 * Builds display text for charging stations. Free-slot counts and power rates become colored
 * spans, and distances become plain metre or kilometre strings.
 */
package cn.solsarix.service

import android.graphics.Color
import com.blankj.utilcode.util.SpanUtils

object ChargeTextUtils {
    //空闲站点：1/27
    fun getFreedomStationText(num: Int, total: Int): CharSequence =
            SpanUtils().append("${num}闲")
                    .setForegroundColor(Color.parseColor("#333333"))
                    .append("/${total}")
                    .create()

    //电费:0.84元/度
    fun getPowerRateText(rate: Double): CharSequence {
        // Always two decimals, so 0.8 becomes "0.80". Only this number gets the orange color.
        val rateStr = String.format("%.2f", rate)
        return SpanUtils().append(rateStr)
                .setForegroundColor(Color.parseColor("#F06E23"))
                .append("元/度")
                .create()
    }

    //距离
    fun getDistanceText(distance: Double): CharSequence {
        // Below 1000 the value is truncated to whole metres, so 999.9 gives "999m". Otherwise it
        // shows kilometres with one decimal, so 1234 gives "1.2km".
        return if (distance < 1000) {
            "${distance.toInt()}m"
        } else {
            val distanceStr = String.format("%.1f", distance / 1000.0)
            "${distanceStr}km"
        }
    }

}
