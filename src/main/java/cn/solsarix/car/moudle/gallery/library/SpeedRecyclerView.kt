package cn.solsarix.car.moudle.gallery.library

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

/**
 * A RecyclerView whose flings are slowed down, so a swipe moves the card gallery by about one card.
 */
class SpeedRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    RecyclerView(context, attrs, defStyleAttr) {

    override fun fling(velocityX: Int, velocityY: Int): Boolean {
        // Both velocities are halved: a 6000 px/s fling goes on as 3000, so it travels a shorter
        // distance.
        return super.fling((velocityX * FLING_SCALE).toInt(), (velocityY * FLING_SCALE).toInt())
    }

    companion object {
        private const val FLING_SCALE = 0.5f
    }
}
