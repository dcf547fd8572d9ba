package cn.solsarix.search.view

import android.content.Context
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.appcompat.widget.AppCompatTextView

import cn.solsarix.find.LinkTouchMovementMethod

/**
 * A text view with topic links: once linkTouchMovementMethod is set, a touch is taken only when it
 * presses a link, so taps elsewhere reach the row.
 */
class SpannableTextView : AppCompatTextView {

    /**
     * Null means onTouchEvent returns the superclass result unchanged, so every touch the view
     * handles is consumed.
     */
    var linkTouchMovementMethod: LinkTouchMovementMethod? = null

    /**
     * A spanned text does not ellipsize at maxLines by itself; with this set, the text is cut at
     * the end of the last allowed line and "…" is put there (spans kept).
     */
    var enableEllipsizeWorkaround = false

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val layout = layout ?: return
        if (!enableEllipsizeWorkaround || maxLines <= 0 || layout.lineCount <= maxLines) return
        // getLineEnd(maxLines - 1) is the offset just past the last allowed line, and one more is
        // dropped to make room for "…". For example, with maxLines 2 and line two ending at 40,
        // characters 0..38 are kept. coerceAtLeast(0) keeps an empty first line from going
        // negative.
        val end = (layout.getLineEnd(maxLines - 1) - 1).coerceAtLeast(0)
        setText(SpannableStringBuilder(text.subSequence(0, end)).append("…"), BufferType.SPANNABLE)
        // Measure again so the size comes from the shortened text.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val result = super.onTouchEvent(event)
        // Reporting the pressed-span state instead of super's result means a tap off a link is not
        // consumed.
        return linkTouchMovementMethod?.isPressedSpan() ?: result
    }
}
