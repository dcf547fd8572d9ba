/*
 * Supplies ZZAdapter with item_recommend_group rows bound by RecommendHolder; every view type maps
 * to this same layout and holder, so all recommended items look alike.
 */
package cn.solsarix.group

import android.view.View

import cn.elbedor.ui.adapter.ZZAdapter
import cn.elbedor.ui.adapter.ZZViewHolder
import cn.solsarix.R
import cn.solsarix.entity.AssociationEntity

class RecommendAdapter : ZZAdapter<AssociationEntity>() {

    override fun getViewHolderByViewType(
        view: View,
        viewType: Int
    ): ZZViewHolder<AssociationEntity> {
        return RecommendHolder(view)
    }

    override fun getLayoutIdByViewType(viewType: Int): Int {
        return R.layout.item_recommend_group
    }

}
