/*
 * Base RecyclerView adapter that puts header views ahead of a mutable data list and maps adapter
 * positions to data indexes by subtracting the header count. Headers get negative view types, and
 * subclasses supply non-negative types, layouts and holders for data rows through the abstract and
 * open hooks. Data edits take a private lock, notify RecyclerView and then refresh an optional
 * empty view shown while there are no data rows. Positions given to the edit methods and item
 * click callbacks are data indexes, not adapter positions.
 */
package cn.elbedor.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

abstract class ZZAdapter<T: Any>: RecyclerView.Adapter<ZZViewHolder<T>>() {
    /**
     * When a list already exists, its contents are replaced in place and the same instance is
     * kept; assigning that same list again keeps its rows. Assigning null then only clears it.
     */
    open var list: MutableList<T>? = null
        set(value) {
            // The lock is a JVM monitor and reentrant, so edit methods that assign list while
            // already holding it do not block.
            synchronized(lock) {
                if (null != list && list !== value) {
                    list!!.clear()
                    value?.let {
                        list!!.addAll(value)
                    }
                }else{
                    field = value
                }
                notifyDataSetChanged()
                update()
            }
        }
    /**
     * Optional view toggled by update(); set through setEmpty.
     */
    private var empty: View? = null
    var mOnItemClickListener: OnItemClickListener? = null

    // Callers set the list and the listener by their setter names.
    @JvmName("replaceList")
    fun setList(list: MutableList<T>?) { this.list = list }

    @JvmName("putOnItemClickListener")
    fun setMOnItemClickListener(listener: OnItemClickListener?) { mOnItemClickListener = listener }
    private val lock = Any()
    private var headerList:MutableList<View> = mutableListOf()

    fun clearHeader() {
        headerList.clear()
        notifyDataSetChanged()
    }

    fun addHeader(header: View) {
        headerList.add(header)
        notifyDataSetChanged()
    }

    fun getHeaderCount() =headerList.size

    /**
     * Counts data rows only, never headers; 0 while the list is null.
     */
    fun getDataCount():Int {
        synchronized(lock) {
            return list?.size ?: 0
        }
    }

    /**
     * Receives the data index; the flags reach ZZViewHolder, whose four-argument updateView drops
     * them and calls the two-argument one.
     */
    protected open fun bindViewHolderData(holder:ZZViewHolder<T>,position:Int,t:T?) {
        holder.updateView(position,t,position ==0,position ==itemCount -1)
    }

    override fun getItemViewType(position: Int): Int {
        // The header at position p gets type -(p+1): the first header is -1, the second -2, so 0
        // and up stay free for data rows.
        if (position < getHeaderCount()) return -(position +1)
        val viewType = getItemViewTypeWithOutHeader(position-getHeaderCount())
        // Negative types are reserved for headers, so a subclass returning one fails here with a
        // RuntimeException.
        if (viewType < 0) throw RuntimeException("这个类型我用了，换一个吧")

        return viewType
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ZZViewHolder<T> {
        if (viewType < 0 && getHeaderCount() > 0) {
            // Reverses the header encoding: type -2 gives abs(-1) = 1, the second header view,
            // which is used as is instead of inflating.
            return HeaderViewHolder(headerList[abs(viewType+1)])
        }
        val itemView = LayoutInflater.from(parent.context).inflate(
            getLayoutIdByViewType(viewType),
            parent,
            false
        )
        return getViewHolderByViewType(itemView, viewType)
    }

    final override fun onBindViewHolder(holder: ZZViewHolder<T>, position: Int) {
        val headerCount = getHeaderCount()
        // Header rows have nothing to bind.
        if (position < headerCount) return

        if (null != mOnItemClickListener) {
            // The listeners are set on every bind and capture this bind's position converted to a
            // data index; with 2 headers, adapter position 5 reports index 3.
            holder.itemView.setOnClickListener {
                    v->mOnItemClickListener!!.onItemClick(this@ZZAdapter,v,position-headerCount)
            }
            holder.itemView.setOnLongClickListener {
                v->
                mOnItemClickListener!!.onItemLongClick(this@ZZAdapter,v,position-headerCount)
                // Returning true consumes the long press, so no plain click follows it.
                return@setOnLongClickListener true
            }
        }
        bindViewHolderData(holder,position-headerCount,getItem(position-headerCount))
    }


    override fun getItemCount(): Int {
        return getHeaderCount() + getDataCount()
    }

    protected abstract fun getLayoutIdByViewType(viewType:Int):Int

    protected abstract fun getViewHolderByViewType(view:View, viewType: Int):ZZViewHolder<T>

    /**
     * Bounds-checked lookup: with 3 rows, position 3 or -1 gives null instead of throwing.
     */
    fun getItem(position: Int):T? {
        val size = list?.size ?:0
        return if (position<0 || size<=position) null else list!![position]
    }

    fun isEmpty() = itemCount ==0

    open fun addList(list: List<T>?) {

        synchronized(lock) {
            // The rows go in right after the old data rows (before any footer a subclass adds).
            val positionStart = getHeaderCount() + getDataCount()
            list?.let {
                // Assigning through the property runs its setter, which already sends a full
                // refresh; the lock is re-entered.
                if (this.list == null) {this.list = mutableListOf()}
                this.list!!.addAll(list)
            }
            // With 1 header and 4 rows, adding 3 sends an insert of 3 rows from position 5; a null
            // batch inserts 0.
            notifyItemRangeInserted(positionStart,list?.size ?: 0)
            update()
        }
    }

    fun addList(position:Int,list: List<T>?) {

        list?.let {
            synchronized(lock) {
                if (this.list == null) {this.list = mutableListOf()}
                // position is a data index; MutableList.addAll throws IndexOutOfBoundsException
                // outside 0..size.
                this.list!!.addAll(position,list)
                notifyDataSetChanged()
                update()
            }
        }
    }

    fun replace(position: Int,t: T?) {
        // position counts data rows only, as in remove(); the adapter row comes after the headers.
        list?.let {
            // An out-of-range position or a null list returns with no change and no notification.
            if (position < 0 || position > it.size - 1) return
        } ?: return
        synchronized(lock) {
            list?.removeAt(position)
            t?.let {
                this.list?.add(position, it)
            }
        }
        // Shifts by the header count to reach the adapter row.
        notifyItemChanged(position + getHeaderCount())
    }

    fun remove(position: Int) {
        // position counts data rows only (as the holders and item clicks give it); headers are kept apart.
        list?.let {
            if (position < 0 || position > it.size - 1) return
        } ?: return
        synchronized(lock) {
            list?.removeAt(position)
        }
        notifyDataSetChanged()
        update()
    }

    fun remove(t: T) {
        list?.let {
            synchronized(lock) {
                // Removes the first element equal to t, if any; the refresh runs even when nothing
                // matched.
                it.remove(t)
            }
        } ?: return
        notifyDataSetChanged()
        update()
    }

    private fun update() {
        empty?.let {
            // Only data rows count, so headers alone still show the empty view.
            it.visibility = if (getDataCount() ==0) View.VISIBLE else View.GONE
        }
    }

    fun addT(t: T?) {
        t?.let {
            synchronized(lock) {
                if (list == null) {
                    // Goes through the list setter, which refreshes and, in ZZLoadMoreAdapter,
                    // also resets loadMoreState.
                    list = mutableListOf()
                }
                list?.add(it)
            }
            notifyDataSetChanged()
            update()
        }
    }

    fun addT(index:Int, t: T) {
        synchronized(lock) {
            if (list == null) {
                list = mutableListOf()
            }
            // index must lie in 0..size, or add throws IndexOutOfBoundsException.
            list?.add(index, t)
        }
        notifyDataSetChanged()
        update()
    }

    fun setEmpty(empty: View?) {
        this.empty = empty
    }

    protected open fun getItemViewTypeWithOutHeader(position:Int) = 0

    /**
     * Holder wrapping a header view; binding skips headers, so both callbacks stay empty.
     */
    inner class HeaderViewHolder(itemView: View):ZZViewHolder<T>(itemView) {
        override fun initView(view: View) {}

        override fun updateView(position: Int, t: T?) {}

    }
}
