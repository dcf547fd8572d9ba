/*
 * Fades the image view in each time a drawable resource is set, animating alpha from transparent
 * to opaque.
 */
package cn.solsarix.car.view

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView

class AlphaImageView : AppCompatImageView {

    constructor(mContext: Context) : super(mContext)

    constructor(mContext: Context, mAttributeSet: AttributeSet) : super(mContext, mAttributeSet)

    constructor(mContext: Context, mAttributeSet: AttributeSet, defStyleAttr: Int) : super(
        mContext,
        mAttributeSet,
        defStyleAttr
    )

    override fun setImageResource(resId: Int) {
        super.setImageResource(resId)
        // Runs after the super call, so the new image is already shown while the fade plays from
        // alpha 0.
        startAlphaAnim()
    }

    private fun startAlphaAnim() {
        // Animates the "alpha" property over 300 ms with a new animator on each call.
        val animator = ObjectAnimator.ofFloat(this, "alpha", 0.0f, 1.0f)
        animator.duration = 300
        animator.start()
    }
}
