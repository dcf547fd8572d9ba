/*
 * Adapter for the system message list. Every view type uses the item_sys_msg layout and a
 * SysMsgHolder, so each row looks the same.
 */
package cn.solsarix.message

import android.view.View
import cn.elbedor.ui.adapter.ZZAdapter
import cn.elbedor.ui.adapter.ZZViewHolder
import cn.solsarix.R
import cn.solsarix.entity.SystemMessageEntity

class SysMsgAdapter : ZZAdapter<SystemMessageEntity>() {
    override fun getViewHolderByViewType(
        view: View,
        viewType: Int
    ): ZZViewHolder<SystemMessageEntity> {
        return SysMsgHolder(view)
    }

    override fun getLayoutIdByViewType(viewType: Int): Int {
        return R.layout.item_sys_msg
    }
}
