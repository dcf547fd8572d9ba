/*
 * Converts dp to pixels and reads the status bar height and the full screen size, each through the
 * given Context's resources or window service.
 */
package cn.solsarix.baselibrary.utils

import android.content.Context
import android.graphics.Point
import android.view.WindowManager

object UIUtils {

    @JvmStatic
    fun dip2px(context: Context, dp: Float): Int {
        // Adding 0.5 before the cast rounds to the nearest pixel for positive values: 10 dp at
        // density 2.75 gives 27.5 + 0.5 = 28.
        return (dp * context.resources.displayMetrics.density + 0.5f).toInt()
    }

    /**
     * The height the system gives its status bar, or 0 when it gives none.
     */
    @JvmStatic
    fun getStatusBarHeight(context: Context): Int {
        val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }

    @JvmStatic
    fun getScreenSize(context: Context): Point {
        val point = Point()
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        wm.defaultDisplay.getRealSize(point)
        return point
    }
}
