/*
 * Adapter for SimpleUserEntity rows that uses the item_dialog_friend layout for every view type
 * and creates a FriendHolder for each row.
 */
package cn.solsarix.friend

import android.view.View

import cn.elbedor.ui.adapter.ZZAdapter
import cn.elbedor.ui.adapter.ZZViewHolder
import cn.solsarix.R
import cn.solsarix.entity.SimpleUserEntity

class FriendAdapter : ZZAdapter<SimpleUserEntity>() {
    override fun getLayoutIdByViewType(viewType: Int): Int {
        return R.layout.item_dialog_friend
    }

    override fun getViewHolderByViewType(view: View, viewType: Int): ZZViewHolder<SimpleUserEntity> {
        return FriendHolder(view)
    }
}
