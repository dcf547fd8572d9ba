package cn.solsarix.baselibrary.utils

import android.content.Context
import android.content.res.Resources
import android.graphics.Point
import android.view.WindowManager

/**
 * Sizes for laying views out by hand: dp to px, the status bar height and the screen size.
 */
object UIUtils {

    /** Rounded to the nearest pixel; without a context the system density is used. */
    @JvmStatic
    fun dip2px(context: Context?, dp: Float): Int {
        val density = (context?.resources ?: Resources.getSystem()).displayMetrics.density
        return (dp * density + 0.5f).toInt()
    }

    /** 0 when the system declares no status bar height. */
    @JvmStatic
    fun getStatusBarHeight(context: Context?): Int {
        val res = context?.resources ?: Resources.getSystem()
        val id = res.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) res.getDimensionPixelSize(id) else 0
    }

    @JvmStatic
    fun getScreenSize(context: Context): Point {
        val point = Point()
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        @Suppress("DEPRECATION")
        wm.defaultDisplay.getSize(point)
        return point
    }
}
