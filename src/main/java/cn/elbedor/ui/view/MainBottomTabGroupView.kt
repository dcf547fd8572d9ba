package cn.elbedor.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * The main screen's bottom bar: MainBottomTabItem tabs, and a second tap on the selected tab
 * within a short time told as a double click.
 */
class MainBottomTabGroupView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : TabGroupView(context, attrs) {

    interface OnTabDoubleClickListener {
        fun onDoubleClick(item: TabItem, view: View)
    }

    private var doubleClickListener: OnTabDoubleClickListener? = null
    private var lastClickId = View.NO_ID
    private var lastClickTime = 0L

    fun setOnTabDoubleClickListener(listener: OnTabDoubleClickListener?) {
        doubleClickListener = listener
    }

    override fun createItemView(item: TabItem): View = MainBottomTabItem(context, item)

    override fun onItemClick(view: View, item: TabItem) {
        val now = System.currentTimeMillis()
        // Only a repeat tap on the already selected tab within 500ms counts. For example, taps at
        // 1000ms and 1400ms fire, while 1000ms and 1600ms don't.
        if (item.id == selectedId && item.id == lastClickId && now - lastClickTime < DOUBLE_CLICK_TIME) {
            doubleClickListener?.onDoubleClick(item, view)
        }
        // Recorded on every tap, so a third quick tap fires again.
        lastClickId = item.id
        lastClickTime = now
        // Super runs after the check, so selectedId still holds the selection from before this
        // tap.
        super.onItemClick(view, item)
    }

    companion object {
        private const val DOUBLE_CLICK_TIME = 500L
    }
}
