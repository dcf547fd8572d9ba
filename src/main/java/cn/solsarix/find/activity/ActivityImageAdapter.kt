/*
 * Adapter for image entities that reuses the activity item layout, with every view type mapped to
 * ActivityImageHolder.
 */
package cn.solsarix.find.activity

import android.view.View

import cn.elbedor.ui.adapter.ZZAdapter
import cn.elbedor.ui.adapter.ZZViewHolder
import cn.solsarix.R
import cn.solsarix.entity.ActivityImageEntity

class ActivityImageAdapter : ZZAdapter<ActivityImageEntity>() {

    override fun getViewHolderByViewType(view: View, viewType: Int): ZZViewHolder<ActivityImageEntity> {
        return ActivityImageHolder(view)
    }

    override fun getLayoutIdByViewType(viewType: Int): Int {
        // This is the same layout ActivityHolder binds; ActivityImageHolder hides its info
        // section.
        return R.layout.item_find_activity
    }
}
