/*
 * Adapter for service points with one row type: whatever viewType is passed, each row inflates
 * item_support_point_new and is bound by SupportPointHolder.
 */
package cn.solsarix.support

import android.view.View
import cn.elbedor.ui.adapter.ZZAdapter
import cn.elbedor.ui.adapter.ZZViewHolder
import cn.solsarix.R
import cn.solsarix.entity.SupportPointEntity

class SupportPointAdapter : ZZAdapter<SupportPointEntity>() {
    override fun getViewHolderByViewType(itemView: View, viewType: Int): ZZViewHolder<SupportPointEntity> {
        return SupportPointHolder(itemView)
    }

    override fun getLayoutIdByViewType(viewType: Int): Int {
        return R.layout.item_support_point_new
    }
}
