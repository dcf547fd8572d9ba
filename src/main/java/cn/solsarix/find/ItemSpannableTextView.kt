/*
 * Lets a TextView that holds clickable spans report a touch as consumed only while a link is
 * pressed. The base class still handles every event, so links keep working. The stored
 * LinkTouchMovementMethod decides the return value, so touches on plain text can reach the parent
 * views.
 */
package cn.solsarix.find

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.appcompat.widget.AppCompatTextView

/**
 * 设置了LinkTouchMovementMethod时，只有按下链接才消费触摸事件
 *
 */

open class ItemSpannableTextView : AppCompatTextView {

    private var mLinkTouchMovementMethod: LinkTouchMovementMethod? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val result = super.onTouchEvent(event)

        // With no method stored, the elvis returns the base class result.
        return mLinkTouchMovementMethod?.isPressedSpan() ?: result
    }

    /**
     * 保存自定义MovementMethod，用于判断是否按下了链接
     *
     * @param linkTouchMovementMethod LinkTouchMovementMethod
     */
    fun setLinkTouchMovementMethod(linkTouchMovementMethod: LinkTouchMovementMethod?) {
        // Only this stored instance is queried. Nothing here installs it as the view's movement
        // method.
        mLinkTouchMovementMethod = linkTouchMovementMethod
    }
}
