package cn.solsarix.user

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.google.android.material.appbar.AppBarLayout

import org.greenrobot.eventbus.EventBus

import kotlin.math.abs

/**
 * The app bar of a user page: posts an AppBarStateChangeEvent on the bus whenever the bar becomes
 * fully expanded, fully collapsed or in between, so the page can show its title.
 */
class UserAppBarBehavior(context: Context, attrs: AttributeSet?) : AppBarLayout.Behavior(context, attrs) {

    enum class State { EXPANDED, COLLAPSED, IDLE }

    class AppBarStateChangeEvent(val appBarLayout: AppBarLayout, val state: State)

    /**
     * Starts as IDLE, so the first offset of 0 posts EXPANDED.
     */
    private var state = State.IDLE
    /**
     * onLayoutChild runs on every layout; this flag adds the offset listener only once.
     */
    private var listening = false

    override fun onLayoutChild(parent: CoordinatorLayout, abl: AppBarLayout, layoutDirection: Int): Boolean {
        if (!listening) {
            listening = true
            abl.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { bar, offset ->
                val next = when {
                    offset == 0 -> State.EXPANDED
                    // The offset is 0 or negative. With a range of 300, -300 gives COLLAPSED and
                    // -150 gives IDLE.
                    abs(offset) >= bar.totalScrollRange -> State.COLLAPSED
                    else -> State.IDLE
                }
                // Posts only on a change, not for every scroll step.
                if (next != state) {
                    state = next
                    EventBus.getDefault().post(AppBarStateChangeEvent(bar, next))
                }
            })
        }
        return super.onLayoutChild(parent, abl, layoutDirection)
    }
}
