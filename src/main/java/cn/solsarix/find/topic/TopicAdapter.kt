/*
 * Supplies one view type for the topic list: every row inflates item_dialog_topic and is bound by
 * this package's TextHolder.
 */
package cn.solsarix.find.topic

import android.view.View
import cn.elbedor.ui.adapter.ZZAdapter
import cn.elbedor.ui.adapter.ZZViewHolder
import cn.solsarix.R
import cn.solsarix.entity.TopicEntity

class TopicAdapter : ZZAdapter<TopicEntity>() {

    override fun getViewHolderByViewType(view: View, viewType: Int): ZZViewHolder<TopicEntity> {
        return TextHolder(view)
    }

    override fun getLayoutIdByViewType(viewType: Int): Int {
        return R.layout.item_dialog_topic
    }
}
