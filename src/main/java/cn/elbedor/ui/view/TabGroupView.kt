package cn.elbedor.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

/**
 * A row of tabs built from TabItems, one selected at a time. Tabs are selected and looked up by
 * their item id, not by position; a change of selection is told to the listener.
 */
open class TabGroupView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    interface OnTabSelectedListener {
        fun onSelected(view: View, item: TabItem)
    }

    private val items = mutableListOf<TabItem>()
    private var listener: OnTabSelectedListener? = null
    protected var selectedId = View.NO_ID
        private set

    init {
        orientation = HORIZONTAL
    }

    fun initView(list: List<TabItem>, listener: OnTabSelectedListener?) {
        removeAllViews()
        items.clear()
        items.addAll(list)
        this.listener = listener
        selectedId = View.NO_ID
        for (item in list) {
            val view = createItemView(item)
            view.setOnClickListener { onItemClick(it, item) }
            addView(view, LayoutParams(0, LayoutParams.MATCH_PARENT, 1f))
        }
    }

    /**
     * The view of one tab; a plain centred title here.
     */
    protected open fun createItemView(item: TabItem): View {
        return TextView(context).apply {
            text = item.text
            gravity = Gravity.CENTER
            setTextColor(item.normalTextColor)
        }
    }

    protected open fun onItemClick(view: View, item: TabItem) {
        setSelected(item.id)
    }

    /**
     * Selects the tab with this item id; when the selection changes the listener is told.
     */
    fun setSelected(id: Int) {
        val index = items.indexOfFirst { it.id == id }
        if (index < 0 || id == selectedId) return
        selectedId = id
        for (i in items.indices) {
            getChildAt(i).isSelected = i == index
            (getChildAt(i) as? TextView)?.setTextColor(if (i == index) items[i].selectedTextColor else items[i].normalTextColor)
        }
        listener?.onSelected(getChildAt(index), items[index])
    }

    /**
     * The view of the tab with this item id.
     */
    fun getView(id: Int): View? {
        val index = items.indexOfFirst { it.id == id }
        return if (index < 0) null else getChildAt(index)
    }
}
