/*
 * Binds FindArticleEntity rows using the item_find_location layout, with a LocationHolder for
 * every view type.
 */
package cn.solsarix.find

import android.view.View

import cn.elbedor.ui.adapter.ZZAdapter
import cn.elbedor.ui.adapter.ZZViewHolder
import cn.solsarix.R
import cn.solsarix.entity.FindArticleEntity

class LocationAdapter : ZZAdapter<FindArticleEntity>() {
    override fun getViewHolderByViewType(view: View, viewType: Int): ZZViewHolder<FindArticleEntity> {
        return LocationHolder(view)
    }

    override fun getLayoutIdByViewType(viewType: Int): Int {
        return R.layout.item_find_location
    }
}
