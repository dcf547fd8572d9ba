/*
 * List adapter for replies: every view type uses the same reply item layout and is bound by a
 * ReplyHolder.
 */
package cn.solsarix.find.comment

import android.view.View
import cn.elbedor.ui.adapter.ZZAdapter
import cn.elbedor.ui.adapter.ZZViewHolder
import cn.solsarix.entity.ReplyEntity

class ReplyAdapter : ZZAdapter<ReplyEntity>() {

    override fun getViewHolderByViewType(view: View, viewType: Int): ZZViewHolder<ReplyEntity> {
        return ReplyHolder(view)
    }

    override fun getLayoutIdByViewType(viewType: Int): Int {
        return cn.solsarix.R.layout.item_comment_reply
    }
}
