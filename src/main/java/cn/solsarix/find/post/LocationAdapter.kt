/*
 * Lists location results for the picker dialog. viewType is ignored, so every row uses
 * item_dialog_location and a TextHolder.
 */
package cn.solsarix.find.post

import android.view.View

import cn.elbedor.ui.adapter.ZZAdapter
import cn.elbedor.ui.adapter.ZZViewHolder
import cn.solsarix.R
import cn.solsarix.entity.LocationEntity

class LocationAdapter : ZZAdapter<LocationEntity>() {

    override fun getViewHolderByViewType(view: View, viewType: Int): ZZViewHolder<LocationEntity> {
        return TextHolder(view)
    }

    override fun getLayoutIdByViewType(viewType: Int): Int {
        return R.layout.item_dialog_location
    }


}
