/*
 * Load-more list adapter for story entries that inflates item_car_story for every view type and
 * binds each row with a new CarStoryHolder.
 */
package cn.solsarix.story

import android.view.View

import cn.elbedor.ui.adapter.ZZLoadMoreAdapter
import cn.elbedor.ui.adapter.ZZViewHolder
import cn.solsarix.R
import cn.solsarix.entity.StoryEntity

class CarStoryAdapter : ZZLoadMoreAdapter<StoryEntity>() {

    override fun getViewHolderByViewType(itemView: View, viewType: Int): ZZViewHolder<StoryEntity> {
        return CarStoryHolder(itemView)
    }

    override fun getLayoutIdByViewType(viewType: Int): Int {
        return R.layout.item_car_story
    }
}
