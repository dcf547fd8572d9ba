/*
 * Base holder that runs initView from its constructor and passes the flagged updateView call on to
 * the two-argument one.
 */
package cn.elbedor.ui.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class ZZViewHolder<T>(itemView: View): RecyclerView.ViewHolder(itemView){

    abstract fun initView(view:View)

    abstract fun updateView(position: Int, t: T?)

    /**
     * Runs during construction, before subclass property initializers, so initView must not rely
     * on subclass fields set in their declarations.
     */
    init {
        initView(itemView)
    }

    fun updateView(position: Int, t: T?, isFirst:Boolean, isEnd:Boolean) {
        updateView(position, t)
    }

}
