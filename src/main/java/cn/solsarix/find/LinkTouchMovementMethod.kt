/*
 * Tracks which ClickableSpan is under the finger from down to up. The span is highlighted through
 * the text selection while it is held. Moving away from it drops the press. The last event goes to
 * LinkMovementMethod only if the press is still held, so a drag off a link never clicks it.
 * isPressedSpan exposes this state to ItemSpannableTextView.
 */
package cn.solsarix.find

import android.text.Selection
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.widget.TextView

class LinkTouchMovementMethod : LinkMovementMethod() {

    private var mPressedSpan: ClickableSpan? = null

    override fun onTouchEvent(textView: TextView, spannable: Spannable, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            mPressedSpan = getPressedSpan(textView, spannable, event)
            if (mPressedSpan != null) {
                Selection.setSelection(
                    spannable,
                    spannable.getSpanStart(mPressedSpan),
                    spannable.getSpanEnd(mPressedSpan)
                )
            }
        } else if (event.action == MotionEvent.ACTION_MOVE) {
            val touchedSpan = getPressedSpan(textView, spannable, event)
            // Moving to plain text or to another span cancels the press. Moving onto a span when
            // nothing was pressed does not start one.
            if (mPressedSpan != null && touchedSpan !=mPressedSpan) {
                mPressedSpan = null
                Selection.removeSelection(spannable)
            }
        } else {
            if (mPressedSpan != null) {
                // Up and cancel both land in this branch. The base method runs only for a press
                // that was still held, and it fires the click on ACTION_UP.
                super.onTouchEvent(textView, spannable, event)
            }
            mPressedSpan = null
            Selection.removeSelection(spannable)
        }
        // A true result keeps the gesture for the span. After up or cancel it is always false,
        // because the press was just cleared.
        return mPressedSpan != null
    }

    private fun getPressedSpan(textView: TextView, spannable: Spannable, event: MotionEvent): ClickableSpan? {
        var x = event.x.toInt()
        var y = event.y.toInt()

        // Turns view coordinates into layout coordinates: padding is subtracted and scroll is
        // added. For example, x=50 with 20 left padding and no scroll gives 30.
        x -= textView.totalPaddingLeft
        y -= textView.totalPaddingTop

        x += textView.scrollX
        y += textView.scrollY

        val layout = textView.layout
        val line = layout.getLineForVertical(y)
        val off = layout.getOffsetForHorizontal(line, x.toFloat())

        val links = spannable.getSpans(off, off, ClickableSpan::class.java)

        return if (links.isNotEmpty()) {
            // When spans overlap at the offset, the first one returned is used.
            links[0]
        } else null
    }

    fun isPressedSpan(): Boolean {
        return mPressedSpan != null
    }
}
