/*
 * Shows a label on a TextView only while the current time, in epoch milliseconds, falls inside a
 * given start and end window.
 */
package cn.solsarix.util

import android.view.View
import android.widget.TextView

import cn.solsarix.R

object ActivityStatusUtil {

    const val 未开始 = 0
    const val 进行中 = 1
    const val 已结束 = -1

    /**
     * Only 进行中 makes the view visible and styled; the other two states hide it.
     */
    fun showStatus(textView: TextView, startTime: Long, endTime: Long) {
        when (getStatus(startTime, endTime)) {
            未开始 -> {
                textView.visibility = View.GONE
            }
            进行中 -> {
                textView.visibility = View.VISIBLE
                textView.text = "进行中"
                textView.setBackgroundResource(R.drawable.shape_green_r30)
            }
            已结束 -> {
                textView.visibility = View.GONE
            }
        }
    }

    /**
     * Both bounds are inclusive. With startTime 1000 and endTime 2000, a clock reading of 1000 or
     * 2000 yields 进行中, 999 yields 未开始 and 2001 yields 已结束.
     */
    private fun getStatus(startTime: Long, endTime: Long): Int {
        val currentTimeMillis = System.currentTimeMillis()
        return when {
            currentTimeMillis < startTime -> {
                未开始
            }
            currentTimeMillis > endTime -> {
                已结束
            }
            else -> {
                进行中
            }
        }
    }

    fun showSign(textView: TextView, amiJoined: Boolean) {
    }


}
