/*
 * Row holder for the share grid: initView binds the item layout, and updateView fills the icon and
 * label from a SharePlatform.
 */
package cn.elbedor.share

import android.view.View
import cn.elbedor.ui.adapter.ZZViewHolder
import com.elbedor.databinding.ItemShareBinding

class ShareHolder(itemView: View) : ZZViewHolder<SharePlatform>(itemView) {

    lateinit var binding: ItemShareBinding

    override fun initView(view: View) {
        binding = ItemShareBinding.bind(view)
    }

    override fun updateView(position: Int, item: SharePlatform?) {
        // A null item leaves the row showing whatever it last held.
        if (item != null) {
            binding.shareIconImageView.setImageResource(item.icon)
            binding.shareNameTextView.text = item.text
        }
    }

}
