/*
 * Binds interaction messages to rows. Every view type inflates item_interact_msg and is bound by
 * InteractMsgHolder, giving the list a single row layout.
 */
package cn.solsarix.message

import android.view.View
import cn.elbedor.ui.adapter.ZZAdapter
import cn.elbedor.ui.adapter.ZZViewHolder
import cn.solsarix.R
import cn.solsarix.entity.InteractMessageEntity

class InteractMsgAdapter : ZZAdapter<InteractMessageEntity>() {
    override fun getViewHolderByViewType(view: View, viewType: Int): ZZViewHolder<InteractMessageEntity> =
        InteractMsgHolder(view)

    override fun getLayoutIdByViewType(viewType: Int): Int = R.layout.item_interact_msg
}
