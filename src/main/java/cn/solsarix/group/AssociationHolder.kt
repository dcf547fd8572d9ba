/*
 * Holder that AssociationAdapter creates for each item_association row view; updateView receives
 * the row position and a possibly null entity.
 */
package cn.solsarix.group

import android.view.View

import cn.elbedor.ui.adapter.ZZViewHolder
import cn.solsarix.entity.AssociationEntity

class AssociationHolder(itemView: View) : ZZViewHolder<AssociationEntity>(itemView) {

    override fun initView(view: View) {

    }

    override fun updateView(position: Int, t: AssociationEntity?) {

    }
}
