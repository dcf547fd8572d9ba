/*
 * Supplies support helper rows, using the item_support_helper layout for every row and
 * HelperHolder to bind it.
 */
package cn.solsarix.support

import android.view.View
import cn.elbedor.ui.adapter.ZZAdapter
import cn.elbedor.ui.adapter.ZZViewHolder
import cn.solsarix.R
import cn.solsarix.entity.SupportHelperEntity

class HelperAdapter : ZZAdapter<SupportHelperEntity>() {

    override fun getViewHolderByViewType(view: View, viewType: Int): ZZViewHolder<SupportHelperEntity> {
        return HelperHolder(view)
    }

    override fun getLayoutIdByViewType(viewType: Int): Int {
        return R.layout.item_support_helper
    }
}
