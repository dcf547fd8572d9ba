/*
 * Adapter for the experience center list. Every view type inflates item_experience_center and is
 * bound by an ExperienceHolder.
 */
package cn.solsarix.vehicle

import android.view.View

import cn.elbedor.ui.adapter.ZZAdapter
import cn.elbedor.ui.adapter.ZZViewHolder
import cn.solsarix.R
import cn.solsarix.entity.ExperienceEntity

class ExperienceAdapter : ZZAdapter<ExperienceEntity>() {

    override fun getViewHolderByViewType(view: View, viewType: Int): ZZViewHolder<ExperienceEntity> {
        return ExperienceHolder(view)
    }

    override fun getLayoutIdByViewType(viewType: Int): Int  = R.layout.item_experience_center

}
