/*
 * Converts dp or sp to pixels with the app's display density, adding 0.5 before truncation to
 * round; for example, 10dp at density 2.75 gives 28.
 */
package cn.solsarix.util

import cn.elbedor.ui.BaseApplication

object ScreenUtil {
    @JvmStatic
    fun dp2px(dpValue: Float): Int {
        val scale: Float = BaseApplication.INSTANCE.getResources().getDisplayMetrics().density
        return (dpValue * scale + 0.5f).toInt()
    }

    fun sp2px(spValue: Float): Int {
        val fontScale: Float = BaseApplication.INSTANCE.getResources().getDisplayMetrics().scaledDensity
        return (spValue * fontScale + 0.5f).toInt()
    }
}
