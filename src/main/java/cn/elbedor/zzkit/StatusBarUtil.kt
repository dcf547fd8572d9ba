/*
 * Applies preset status-bar styles to an Activity through ImmersionBar. Each call builds a fresh
 * configuration and ends with init(), which applies it. The presets differ in whether the bar is
 * transparent, whether its icons use a dark font, whether content fits system windows, and whether
 * the soft keyboard resizes the layout.
 */
package cn.elbedor.zzkit

import android.app.Activity
import android.view.WindowManager

import com.gyf.immersionbar.ImmersionBar
import com.gyf.immersionbar.OnKeyboardListener

object StatusBarUtil {

    fun setStatusBar(activity: Activity) {
        ImmersionBar.with(activity)
            .transparentStatusBar()
            .statusBarDarkFont(false)
            .fitsSystemWindows(true)
            .init()
    }

    fun setWhiteStatusBar(activity: Activity) {
        ImmersionBar.with(activity)
            .transparentStatusBar()
            .statusBarDarkFont(true)
            .fitsSystemWindows(true)
            .init()
    }

    /**
     * Unlike the other presets, this one leaves the status bar non-transparent. keyboardEnable
     * with ADJUST_RESIZE lets the layout shrink above the soft keyboard.
     */
    fun setStatusBarBottomInput(activity: Activity) {
        ImmersionBar.with(activity)
            .statusBarDarkFont(true)
            .keyboardEnable(true)
            .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            .fitsSystemWindows(true)
            .init()
    }

    /**
     * Same keyboard handling as the one-argument version, but the bar is also transparent and the
     * listener is told when the keyboard shows or hides; the listener may be null.
     */
    fun setStatusBarBottomInput(activity: Activity, onKeyboardListener: OnKeyboardListener?) {
        ImmersionBar.with(activity)
            .transparentStatusBar()
            .statusBarDarkFont(true)
            .keyboardEnable(true)
            .setOnKeyboardListener(onKeyboardListener)
            .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            .fitsSystemWindows(true)
            .init()
    }

    @JvmStatic
    fun setStatusBarWithoutFitsSystem(activity: Activity) {
        ImmersionBar.with(activity)
            .transparentStatusBar()
            .statusBarDarkFont(true)
            .fitsSystemWindows(false)
            .init()
    }

    @JvmStatic
    fun setStatusBarWithoutFitsSystem(darkFont: Boolean, activity: Activity) {
        ImmersionBar.with(activity)
            .transparentStatusBar()
            .statusBarDarkFont(darkFont)
            .fitsSystemWindows(false)
            .init()
    }

    fun setWhiteStatusBarWithoutFitsSystem(activity: Activity) {
        ImmersionBar.with(activity)
            .transparentStatusBar()
            .statusBarDarkFont(false)
            .fitsSystemWindows(false)
            .init()
    }


}
