/*
 * Debounces clicks: subclasses implement doClick, which runs only when more than MIN_DURATION ms
 * have passed since the last click.
 */
package com.github.belvirel.tkbanner

import android.view.View

/**
 * 防止双击或者多击
 */
abstract class DebouncingOnClickListener : View.OnClickListener {

    private var clickLastTime: Long = 0

    override fun onClick(v: View) {
        val currentClickTime = System.currentTimeMillis()
        if (currentClickTime - clickLastTime > MIN_DURATION) {
            doClick(v)
        }
        // Set even on ignored clicks, so taps at 0, 300 and 600 ms run only the first.
        clickLastTime = currentClickTime
    }

    abstract fun doClick(v: View)

    companion object {
        const val MIN_DURATION = 500L
    }
}
