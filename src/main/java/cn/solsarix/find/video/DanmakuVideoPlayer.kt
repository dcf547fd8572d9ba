package cn.solsarix.find.video

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import cn.solsarix.entity.FindVideoEntity

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer

/**
 * The video player with bullet comments: addDanmaku shows a comment over the picture (the latest
 * few stay in view) while they are switched on; the "弹" toggle switches them, and can be hidden.
 */
class DanmakuVideoPlayer : StandardGSYVideoPlayer {

    /** The video of the list row this player plays. */
    var videoEntity: FindVideoEntity? = null

    private var danmakuShow = true
    /**
     * Keep these above init: initializers run in file order, and init uses these views.
     */
    private val danmakuLayout = LinearLayout(context)
    private val toggleView = TextView(context)

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    init {
        danmakuLayout.orientation = LinearLayout.VERTICAL
        addView(danmakuLayout, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP).apply {
            // 40dp in pixels, e.g. density 3 gives 120 px.
            topMargin = (40 * resources.displayMetrics.density).toInt()
        })
        toggleView.text = "弹"
        toggleView.setTextColor(Color.WHITE)
        // Padding in pixels, not dp.
        toggleView.setPadding(24, 12, 24, 12)
        toggleView.setOnClickListener { setDanmaKuShow(!danmakuShow) }
        addView(toggleView, FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM or Gravity.START))
        // Brings the toggle's alpha and the layout's visibility in line with the starting state.
        setDanmaKuShow(true)
    }

    fun getDanmaKuShow(): Boolean = danmakuShow

    fun setDanmaKuShow(show: Boolean) {
        danmakuShow = show
        toggleView.alpha = if (show) 1f else 0.4f
        danmakuLayout.visibility = if (show) VISIBLE else GONE
    }

    /**
     * Hides only the toggle. Comments keep following the switch.
     */
    fun showToggleDanmaku(show: Boolean) {
        toggleView.visibility = if (show) VISIBLE else GONE
    }

    fun addDanmaku(text: String) {
        // While hidden, comments are dropped, not queued, so switching back shows only later ones.
        if (!danmakuShow) return
        val line = TextView(context)
        line.text = text
        line.setTextColor(Color.WHITE)
        line.setShadowLayer(2f, 1f, 1f, Color.BLACK)
        danmakuLayout.addView(line)
        // Removes the oldest lines from the top until MAX_LINES remain, e.g. a 4th line removes
        // the first.
        while (danmakuLayout.childCount > MAX_LINES) danmakuLayout.removeViewAt(0)
    }

    /** A copy holding this player's video and bullet-comment switch, for a player that takes over. */
    fun saveState(): DanmakuVideoPlayer {
        // The copy holds only the entity and the switch. Playback and the comments on screen are
        // not copied.
        val copy = DanmakuVideoPlayer(context)
        copy.cloneState(this)
        return copy
    }

    fun cloneState(from: DanmakuVideoPlayer) {
        videoEntity = from.videoEntity
        // Goes through the setter so the toggle and the layout follow the copied state.
        setDanmaKuShow(from.getDanmaKuShow())
    }

    companion object {
        private const val MAX_LINES = 3
    }
}
