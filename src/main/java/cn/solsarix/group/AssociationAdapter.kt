/*
 * Supplies ZZAdapter with the row layout and holder for association items; every view type maps to
 * item_association and AssociationHolder, so all rows look alike.
 */
package cn.solsarix.group

import android.view.View

import cn.elbedor.ui.adapter.ZZAdapter
import cn.elbedor.ui.adapter.ZZViewHolder
import cn.solsarix.R
import cn.solsarix.entity.AssociationEntity

class AssociationAdapter : ZZAdapter<AssociationEntity>() {

    override fun getViewHolderByViewType(view: View, viewType: Int): ZZViewHolder<AssociationEntity> {
        return AssociationHolder(view)
    }

    override fun getLayoutIdByViewType(viewType: Int): Int {
        return R.layout.item_association
    }
}
