/*
 * Adapter for message rows with one view type: every row inflates `item_message` and is bound by
 * `MessageHolder`.
 */
package cn.solsarix.message

import android.view.View

import cn.elbedor.ui.adapter.ZZAdapter
import cn.elbedor.ui.adapter.ZZViewHolder
import cn.solsarix.R
import cn.solsarix.entity.MessageEntity

class MessageAdapter : ZZAdapter<MessageEntity>() {

    override fun getViewHolderByViewType(view: View, viewType: Int): ZZViewHolder<MessageEntity> = MessageHolder(view)

    override fun getLayoutIdByViewType(viewType: Int): Int = R.layout.item_message
}
