/*
 * A Scroller that makes every page switch last a fixed time: both startScroll overloads pass
 * scrollDuration, which defaults to 1000 ms, to the base class.
 */
package com.github.belvirel.tkbanner

import android.content.Context
import android.view.animation.Interpolator
import android.widget.Scroller

/**
 * itemView切换自定义Scroller
 */
internal class TKBannerScroller : Scroller {

    private val context:Context
    private val scrollDuration:Int
    private val flywheel:Boolean
    private val interpolator: Interpolator?

    @JvmOverloads constructor(context: Context,scrollDuration:Int=1000,interpolator: Interpolator?=null,flywheel:Boolean=true):super(context,interpolator,flywheel){
        this.context=context
        this.scrollDuration=scrollDuration
        this.interpolator=interpolator
        this.flywheel=flywheel
    }

    override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int) {
        super.startScroll(startX, startY, dx, dy, scrollDuration)
    }

    /**
     * The caller's duration is ignored, so a ViewPager asking for 300 ms still animates over
     * scrollDuration.
     */
    override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int, duration: Int) {
        super.startScroll(startX, startY, dx, dy, scrollDuration)
    }

}
