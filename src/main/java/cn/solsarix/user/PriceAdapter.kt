/*
 * Binds price rows: a single view type whose layout, item_order_price, is inflated and handed to
 * PriceHolder, which does all the filling.
 */
package cn.solsarix.user

import android.view.View
import cn.elbedor.ui.adapter.ZZAdapter
import cn.elbedor.ui.adapter.ZZViewHolder
import cn.solsarix.R
import cn.solsarix.car.entity.PriceEntity

class PriceAdapter : ZZAdapter<PriceEntity>() {
    override fun getViewHolderByViewType(view: View, viewType: Int): ZZViewHolder<PriceEntity> {
        return PriceHolder(view)
    }

    override fun getLayoutIdByViewType(viewType: Int): Int {
        return R.layout.item_order_price
    }

}
