/*
 * Shows a mixed list of search results in a RecyclerView. Callers append models with addValue or
 * remove them all with clear. getItemViewType maps each model's class to a TYPE_ constant, and
 * onCreateViewHolder builds the matching item view, which onBindViewHolder fills with the model at
 * that position. The list is private and changed only by addValue and clear, which report each
 * change to RecyclerView.
 */
package cn.solsarix.search

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cn.solsarix.baselibrary.base.BaseCustomViewModel
import cn.solsarix.baselibrary.base.BaseViewHolder
import cn.solsarix.search.bean.ItemActivityViewModel
import cn.solsarix.search.bean.ItemPostViewModel
import cn.solsarix.search.view.ItemSearchActivityView
import cn.solsarix.search.view.ItemSearchDynamicView
import cn.solsarix.search.view.ItemSearchLineView
import cn.solsarix.search.view.ItemSearchLineViewModel
import cn.solsarix.search.view.ItemSearchMoreView
import cn.solsarix.search.view.ItemSearchMoreViewModel
import cn.solsarix.search.view.ItemSearchTitleView
import cn.solsarix.search.view.ItemSearchUserView
import cn.solsarix.search.view.ItemSearchVideoView
import cn.solsarix.search.view.ItemTitleViewModel
import cn.solsarix.search.view.ItemUserViewModel
import cn.solsarix.search.view.ItemVideoViewModel
import cn.solsarix.util.ScreenUtil

class SearchAdapter : RecyclerView.Adapter<BaseViewHolder>() {
    /**
     * Models in display order: adapter position n is index n here.
     */
    private val list by lazy { ArrayList<BaseCustomViewModel>() }

    /**
     * A 20dp side margin, converted to pixels once when first used.
     */
    private val marginLeft by lazy { ScreenUtil.dp2px(20f) }

    /**
     * Appends to the end. For example, with 10 items and 6 new ones, positions 10 to 15 are
     * reported as inserted. An empty batch returns without any notification.
     */
    fun addValue(temp: List<BaseCustomViewModel>) {
        if (temp.isEmpty())
            return
        val size = list.size
        list.addAll(temp)
        notifyItemRangeInserted(size, temp.size)
    }

    /**
     * Reports the removal of the whole range, using the size read before the list is emptied. Does
     * nothing when the list is already empty.
     */
    fun clear() {
        if (list.isNotEmpty()) {
            notifyItemRangeRemoved(0, list.size)
            list.clear()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // -1 and -2 mean MATCH_PARENT width and WRAP_CONTENT height. Most types then get 20dp side
        // margins, while activity and title rows span the full width.
        val lp = RecyclerView.LayoutParams(-1, -2)
        when (viewType) {
            TYPE_VIDEO -> {
                lp.setMargins(marginLeft, 0, marginLeft, 0)
                return BaseViewHolder(ItemSearchVideoView(parent.context).apply {
                    layoutParams = lp
                })
            }
            TYPE_USER -> {
                lp.setMargins(marginLeft, 0, marginLeft, 0)
                return BaseViewHolder(ItemSearchUserView(parent.context).apply {
                    layoutParams = lp
                })
            }
            TYPE_ACTIVITY -> {
                return BaseViewHolder(ItemSearchActivityView(parent.context).apply {
                    layoutParams = lp
                })
            }
            TYPE_LINE -> {
                lp.setMargins(marginLeft, 0, marginLeft, 0)
                return BaseViewHolder(ItemSearchLineView(parent.context).apply {
                    layoutParams = lp
                })
            }
            TYPE_MORE -> {
                lp.setMargins(marginLeft, 0, marginLeft, 0)
                return BaseViewHolder(ItemSearchMoreView(parent.context).apply {
                    lp.setMargins(0, 0, 0, 0)
                    layoutParams = lp
                })
            }

            TYPE_DYNAMIC -> {
                lp.setMargins(marginLeft, 0, marginLeft, 0)
                return BaseViewHolder(ItemSearchDynamicView(parent.context).apply {
                    layoutParams = lp
                })
            }

            else -> {
                // Handles TYPE_TITLE and also any other value, including the fallback from
                // getItemViewType, so an unmatched model gets a title view.
                return BaseViewHolder(ItemSearchTitleView(parent.context).apply {
                    layoutParams = lp
                })
            }
        }

    }

    /**
     * Chooses the view type from the model's runtime class. A model of no listed class falls back
     * to the superclass value 0, which matches no constant here.
     */
    override fun getItemViewType(position: Int): Int {
        val data = list[position]
        when (data) {
            is ItemUserViewModel -> {
                return TYPE_USER
            }
            is ItemTitleViewModel -> {
                return TYPE_TITLE
            }
            is ItemVideoViewModel -> {
                return TYPE_VIDEO
            }
            is ItemSearchLineViewModel -> {
                return TYPE_LINE
            }
            is ItemSearchMoreViewModel -> {
                return TYPE_MORE
            }
            is ItemActivityViewModel -> {
                return TYPE_ACTIVITY
            }

            is ItemPostViewModel -> {
                return TYPE_DYNAMIC
            }

            else -> {
                return super.getItemViewType(position)
            }
        }
    }

    /**
     * Passes the model at this position to the holder, whose view onCreateViewHolder built for
     * this model's type.
     */
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        holder.bind(list[position])
    }

    override fun getItemCount(): Int = list.size

    /**
     * View type ids, all distinct and non-zero.
     */
    companion object {
        const val TYPE_TITLE = 1
        const val TYPE_VIDEO = 2
        const val TYPE_USER = 3
        const val TYPE_ACTIVITY = 4
        const val TYPE_DYNAMIC = 5
        const val TYPE_LINE = 6
        const val TYPE_MORE = 7

    }
}
