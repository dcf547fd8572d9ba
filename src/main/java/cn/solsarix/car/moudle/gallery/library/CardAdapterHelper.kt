package cn.solsarix.car.moudle.gallery.library

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Sizes the gallery cards: each card is the list's width less the peek of its neighbours, and the
 * first and last cards get the extra margin that lets them settle in the middle.
 */
class CardAdapterHelper {

    fun onCreateViewHolder(parent: ViewGroup, itemView: View) {
        val lp = itemView.layoutParams as RecyclerView.LayoutParams
        // Needs the parent already measured. For a 1080px list at density 3: 1080 − 2 × (8 + 15) ×
        // 3 = 942px.
        lp.width = parent.width - dp(parent, 2 * (PAGE_PADDING + SHOW_LEFT_CARD_WIDTH))
        itemView.layoutParams = lp
    }

    fun onBindViewHolder(itemView: View, position: Int, itemCount: Int) {
        val padding = dp(itemView, PAGE_PADDING)
        itemView.setPadding(padding, 0, padding, 0)
        // Only the end cards get the extra 23dp margin, which lets them reach the centre; the
        // others keep 0.
        val leftMargin = if (position == 0) padding + dp(itemView, SHOW_LEFT_CARD_WIDTH) else 0
        val rightMargin = if (position == itemCount - 1) padding + dp(itemView, SHOW_LEFT_CARD_WIDTH) else 0
        val lp = itemView.layoutParams as RecyclerView.LayoutParams
        // The params are reassigned only on a change, which avoids a relayout on every bind.
        if (lp.leftMargin != leftMargin || lp.rightMargin != rightMargin) {
            lp.setMargins(leftMargin, 0, rightMargin, 0)
            itemView.layoutParams = lp
        }
    }

    /**
     * Truncates rather than rounds: 15dp at density 2.625 gives 39.375, which becomes 39px.
     */
    private fun dp(view: View, dp: Int) = (dp * view.resources.displayMetrics.density).toInt()

    companion object {
        const val PAGE_PADDING = 8
        const val SHOW_LEFT_CARD_WIDTH = 15
    }
}
