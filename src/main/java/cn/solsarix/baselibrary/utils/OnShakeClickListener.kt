/*
 * Click listener that forwards to onControlClick unless the tap comes 1 to 399 ms after the last
 * accepted tap.
 */
package cn.solsarix.baselibrary.utils

import android.view.View

abstract class OnShakeClickListener : View.OnClickListener {

    private var lastClickTime: Long = 0
    private val maxTime = 400

    override fun onClick(view: View) {
        //判断两次点击的时间间隔（默认为 0.4秒）
        if (isContinuousClick()) {
            return
        } else {
            onControlClick(view)
        }
    }

    //防止短时间内连续重复点击
    private fun isContinuousClick(): Boolean {
        val time = System.currentTimeMillis()
        var timeD = time - lastClickTime
        // Dropped taps don't reset lastClickTime: with a tap accepted at 1000, one at 1300 is
        // ignored and one at 1450 is accepted.
        if (timeD in 1 until maxTime) {
            return true
        }
        lastClickTime = time
        return false
    }

    abstract fun onControlClick(view: View)
}
