/*
 * Attaches a LinearSnapHelper to a RecyclerView. On each scroll, and once after layout, it shrinks
 * each visible child's height by the child's distance from the centre. The attached list is kept,
 * so attaching the same list a second time does nothing.
 */
package cn.solsarix.car.moudle.gallery.library

import android.view.View
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs
import kotlin.math.min

/**
 * Snaps the gallery to one card at a time and shrinks the cards beside the centred one.
 */
class CardScaleHelper {
    private var recyclerView: RecyclerView? = null

    fun attachToRecyclerView(recyclerView: RecyclerView) {
        if (this.recyclerView === recyclerView) return
        this.recyclerView = recyclerView
        // SnapHelper.attachToRecyclerView throws if a fling listener is already set, so clearing
        // it first lets the snap helper attach.
        recyclerView.onFlingListener = null
        LinearSnapHelper().attachToRecyclerView(recyclerView)
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                scaleChildren(recyclerView)
            }
        })
        // Posted so it runs after layout, when the width and child positions are known. If the
        // width is still 0, the check in scaleChildren skips the pass.
        recyclerView.post { scaleChildren(recyclerView) }
    }

    private fun scaleChildren(recyclerView: RecyclerView) {
        val center = recyclerView.width / 2f
        if (center <= 0f) return
        for (i in 0 until recyclerView.childCount) {
            val child: View = recyclerView.getChildAt(i)
            val childCenter = (child.left + child.right) / 2f
            // The distance is divided by half the width and capped at 1. Example: width 1000 gives
            // centre 500, and a child centred at 250 gets fraction 0.5 and scale 1 − 0.15 × 0.5 =
            // 0.925. Any child 500 or more away gets 0.85.
            val fraction = min(1f, abs(childCenter - center) / center)
            val scale = 1f - (1f - MIN_SCALE) * fraction
            child.scaleY = scale
        }
    }

    companion object {
        private const val MIN_SCALE = 0.85f
    }
}
