package cn.solsarix.car.view

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

class AlphaLinearLayout : LinearLayout {

    constructor(mContext: Context) : super(mContext)

    constructor(mContext: Context, mAttributeSet: AttributeSet) : super(mContext, mAttributeSet)

    constructor(mContext: Context, mAttributeSet: AttributeSet, defStyleAttr: Int) : super(
        mContext,
        mAttributeSet,
        defStyleAttr
    )

    private var pendingHide: Runnable? = null

    /**
     * Showing applies visibility first so the fade-in is seen; hiding fades out first and applies
     * visibility after the animation. Each call drops a hide still waiting from an earlier one.
     */
    override fun setVisibility(visibility: Int) {
        removeCallbacks(pendingHide)
        if (visibility == VISIBLE) {
            super.setVisibility(visibility)
            startAlphaAnim(true)
        } else {
            startAlphaAnim(false)
            // Hide only after the fade-out has finished
            pendingHide = Runnable { super@AlphaLinearLayout.setVisibility(visibility) }
            postDelayed(pendingHide, 400)
        }
    }

    private fun startAlphaAnim(visible: Boolean) {
        val animator = ObjectAnimator.ofFloat(this, "alpha", if (visible) 0.0f else 1.0f, if (visible) 1.0f else 0.0f)
        animator.duration = 400
        animator.start()
    }
}
