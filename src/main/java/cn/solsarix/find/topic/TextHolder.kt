/*
 * Binds a TopicEntity row in the topic list, showing the topic's name and its users count
 * formatted into a label.
 */
package cn.solsarix.find.topic

import android.view.View
import cn.elbedor.ui.adapter.ZZViewHolder
import cn.solsarix.databinding.ItemDialogTopicBinding
import cn.solsarix.entity.TopicEntity

class TextHolder(view: View) : ZZViewHolder<TopicEntity>(view) {

    var binding: ItemDialogTopicBinding? = null

    override fun initView(view: View) {
        binding = ItemDialogTopicBinding.bind(view)
    }

    override fun updateView(position: Int, t: TopicEntity?) {
        // A null item returns early, so the reused row keeps its previous text.
        t?: return
        binding!!.topicTitleTextView.text = t.name
        binding!!.topicPartTextView.text = String.format("%d人参与", t.users)
    }
}
