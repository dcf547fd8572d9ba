/*
 * Row callbacks for ZZAdapter; implementers must handle clicks, while long clicks default to doing
 * nothing.
 */
package cn.elbedor.ui.adapter

import android.view.View

/**
 * ZZAdapter 条目点击；position 不含头部。
 */
interface OnItemClickListener {
    fun onItemClick(adapter: ZZAdapter<*>, view: View, position: Int)

    fun onItemLongClick(adapter: ZZAdapter<*>, view: View, position: Int) {}
}
