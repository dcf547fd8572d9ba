/*
 * Supplies the load-more list adapter for FindActivityEntity items, where every view type inflates
 * the same item_find_activity layout and is bound through ActivityHolder.
 */
package cn.solsarix.find.activity

import android.view.View
import cn.elbedor.ui.adapter.ZZLoadMoreAdapter
import cn.elbedor.ui.adapter.ZZViewHolder
import cn.solsarix.R
import cn.solsarix.entity.FindActivityEntity

class ActivityAdapter : ZZLoadMoreAdapter<FindActivityEntity>() {

    override fun getViewHolderByViewType(view: View, viewType: Int): ZZViewHolder<FindActivityEntity> {
        return ActivityHolder(view)
    }


    override fun getLayoutIdByViewType(viewType: Int): Int {
        return R.layout.item_find_activity
    }

}
