/*
 * Variant of ZZAdapter that inflates rows with negative view types (the header types) from layout
 * IDs only once, caching each View by its type and handing the same View back on later
 * onCreateViewHolder calls; views passed to addHeader are not used on this path.
 */
package cn.elbedor.ui.adapter

import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

abstract class BaseHeaderAdapter<T: Any>:ZZAdapter<T>(){
    private var noRecycleViews: SparseArray<View> = SparseArray()

    private fun addNoRecycleView(view: View, viewType: Int) {
        noRecycleViews.append(viewType,view)
    }

    /**
     * Valid only after a view of this type was created: SparseArray.get gives null for a missing
     * key, and the non-null return type then throws.
     */
    fun getNoRecycleViewByType(viewType: Int): View =  noRecycleViews.get(viewType)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ZZViewHolder<T> {
        val itemView:View = if (viewType < 0) {
            var view = noRecycleViews.get(viewType)
            if (view == null) {
                view = LayoutInflater.from(parent.context).inflate(getLayoutIdByViewType(viewType),parent,false)
                addNoRecycleView(view, viewType)
            }
            view
        } else {
            LayoutInflater.from(parent.context).inflate(getLayoutIdByViewType(viewType),parent,false)
        }
        return getViewHolderByViewType(itemView, viewType)
    }
}
