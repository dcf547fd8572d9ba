/*
 * Reserves a gap below each list row and paints a filled bar into it. getItemOffsets and onDraw
 * both ask the optional DecorationView for each adapter position. A row that opts out gets neither
 * space nor a line, and one height answer sizes both the gap and the drawn bar. Instances are
 * built through createVertical.
 */
package cn.elbedor.ui.adapter.recycle.divider

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 列表分割线：每行下方一条线，颜色、高度、左右留白和是否画线可按行（adapter 位置）决定。
 */
class CommonItemDecoration private constructor(
    private val color: Int,
    private val height: Int,
    private val decorationView: DecorationView?
) : RecyclerView.ItemDecoration() {

    /**
     * One Paint is reused for every row, and its colour is reset before each bar is drawn.
     */
    private val paint = Paint()

    private fun drawLine(position: Int) = decorationView?.needDrawLine(position) ?: true

    private fun heightOf(position: Int): Int {
        // Without a DecorationView, or when it answers DEFAULT, the constructor's height is used.
        // For example, createVertical(c) gives 1 px, while a row answer of 4 gives 4 px.
        val h = decorationView?.getDividerHeight(position) ?: DecorationView.DEFAULT
        return if (h == DecorationView.DEFAULT) height else h
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // Views that have no adapter position get a zero gap, the same as rows that opt out.
        if (position == RecyclerView.NO_POSITION || !drawLine(position)) {
            outRect.set(0, 0, 0, 0)
            return
        }
        outRect.set(0, 0, 0, heightOf(position))
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (position == RecyclerView.NO_POSITION || !drawLine(position)) continue
            val rowColor = decorationView?.getDividerColor(position) ?: DecorationView.DEFAULT
            paint.color = if (rowColor == DecorationView.DEFAULT) color else rowColor
            val left = parent.paddingLeft + (decorationView?.getPaddingLeft(position) ?: 0)
            val right = parent.width - parent.paddingRight - (decorationView?.getPaddingRight(position) ?: 0)
            // The bar starts just below the child's bottom margin, where the offset from
            // getItemOffsets begins. Its left and right edges are the list's padding plus the
            // row's own insets.
            val top = child.bottom + (child.layoutParams as RecyclerView.LayoutParams).bottomMargin
            c.drawRect(left.toFloat(), top.toFloat(), right.toFloat(), (top + heightOf(position)).toFloat(), paint)
        }
    }

    /**
     * Per-row choices; each answers DEFAULT (or true, or no padding) unless overridden.
     */
    interface DecorationView {
        fun needDrawLine(position: Int): Boolean = true

        fun getDividerColor(position: Int): Int = DEFAULT

        fun getDividerHeight(position: Int): Int = DEFAULT

        fun getPaddingLeft(position: Int): Int = 0

        fun getPaddingRight(position: Int): Int = 0

        companion object {
            /** Use the decoration's own colour or height. */
            const val DEFAULT = Int.MIN_VALUE
        }
    }

    companion object {
        /**
         * A vertical list's divider of the given colour; dividerHeight in pixels.
         */
        @JvmStatic
        @JvmOverloads
        fun createVertical(color: Int, dividerHeight: Int = 1, decorationView: DecorationView? = null): CommonItemDecoration {
            // Colour and height become the fallbacks used whenever the DecorationView is absent or
            // answers DEFAULT.
            return CommonItemDecoration(color, dividerHeight, decorationView)
        }
    }
}
