/*
 * A ViewPager whose page-change animation time can be set by using reflection to swap its private
 * mScroller for a TKBannerScroller.
 */
package com.github.belvirel.tkbanner

import android.content.Context
import android.util.AttributeSet
import androidx.viewpager.widget.ViewPager

class TKBannerViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ViewPager(context, attrs) {
    fun setPageChangeDuration(duration: Int) {
        try {
            val scrollerField = ViewPager::class.java.getDeclaredField("mScroller")
            scrollerField.isAccessible = true
            scrollerField.set(this, TKBannerScroller(context, duration))
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

}
