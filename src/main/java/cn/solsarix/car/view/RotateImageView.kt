/*
 * Image view that hands every touch event to a PreviewController built around itself, and exposes
 * that controller to callers.
 */
package cn.solsarix.car.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.appcompat.widget.AppCompatImageView

class RotateImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    AppCompatImageView(context, attrs, defStyleAttr) {

    private val controller = PreviewController(this, context)


    /**
     * Whether the touch is consumed depends entirely on the controller's return value.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean = controller.onTouchEvent(event)

    fun getController(): PreviewController {
        return controller
    }
}
