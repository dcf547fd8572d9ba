package cn.solsarix.car.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.MotionEvent
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/**
 * Drives a 360° view: the frames of one turn are loaded, and dragging sideways steps through them.
 */
class PreviewController(private val view: ImageView, private val context: Context) {

    private var frames: Array<Drawable?> = emptyArray()
    private var index = 0
    private var lastX = 0f
    private var generation = 0

    /**
     * Loads one turn of frames (null clears the view); with [autoRotate] the view plays the turn once
     * as soon as all frames are there.
     */
    fun loadImageList(urls: List<String>?, autoRotate: Boolean) {
        val loading = ++generation
        val list = urls ?: emptyList()
        frames = arrayOfNulls(list.size)
        index = 0
        view.setImageDrawable(null)
        list.forEachIndexed { i, url ->
            Glide.with(context).load(url).into(object : CustomTarget<Drawable>() {
                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                    if (loading != generation) return
                    frames[i] = resource
                    if (i == index) view.setImageDrawable(resource)
                    if (autoRotate && frames.all { it != null }) playTurn(loading, 0)
                }

                override fun onLoadCleared(placeholder: Drawable?) {}
            })
        }
    }

    private fun playTurn(loading: Int, step: Int) {
        if (loading != generation || step > frames.size) return
        show(step % frames.size)
        view.postDelayed({ playTurn(loading, step + 1) }, FRAME_MILLIS)
    }

    fun onTouchEvent(event: MotionEvent?): Boolean {
        event ?: return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> lastX = event.x
            MotionEvent.ACTION_MOVE -> {
                val step = (STEP_DP * context.resources.displayMetrics.density)
                val moved = ((event.x - lastX) / step).toInt()
                if (moved != 0 && frames.isNotEmpty()) {
                    show(Math.floorMod(index - moved, frames.size))
                    lastX = event.x
                }
            }
        }
        return true
    }

    private fun show(i: Int) {
        index = i
        frames[i]?.let { view.setImageDrawable(it) }
    }

    companion object {
        private const val STEP_DP = 10f
        private const val FRAME_MILLIS = 60L
    }
}
