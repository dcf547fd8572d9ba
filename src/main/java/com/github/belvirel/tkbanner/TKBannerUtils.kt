/*
 * Small helpers for the banner: converting dp to pixels, building clickable image pages from
 * drawable resources, and clearing view transforms.
 */
package com.github.belvirel.tkbanner

import android.content.Context
import android.util.TypedValue
import android.view.View
import android.widget.ImageView

/**
 * 公共工具类
 */
object TKBannerUtils {

    //dp转像素
    fun dp2px(context: Context, dpValue: Float): Int {
        // Scales by display density and truncates, so at density 1.5, 10.3 dp gives 15.45 and
        // returns 15.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, context.resources.displayMetrics).toInt()
    }

    fun getItemImageView(context: Context, resId: Int, scaleType: ImageView.ScaleType = ImageView.ScaleType.CENTER_CROP): ImageView {
        val imageView = ImageView(context)
        imageView.setImageResource(resId)
        imageView.isClickable = true
        imageView.scaleType = scaleType
        return imageView
    }


    /**
     * Undoes page-transformer effects on each view; a null list does nothing.
     */
    fun resetPageTransformer(viewList: List<View>?) {
        if (viewList != null) {
            for (view in viewList) {
                view.visibility = View.VISIBLE
                view.alpha = 1f
                // The centre pivot uses the measured size, so it is 0,0 before a layout pass.
                view.pivotX = view.measuredWidth * 0.5f
                view.pivotY = view.measuredHeight * 0.5f
                view.translationX = 0f
                view.translationY = 0f
                view.scaleX = 1f
                view.scaleY = 1f
                view.rotationX = 0f
                view.rotationY = 0f
                view.rotation = 0f
            }
        }
    }
}
