/*
 * Binds one story entry to its grid cell. initView creates the view binding once, and updateView
 * reuses it on every bind.
 */
package cn.solsarix.story

import android.view.View

import cn.elbedor.ui.adapter.ZZViewHolder
import cn.elbedor.zzkit.ImageUrlUtil
import cn.elbedor.zzkit.ZZWebImage
import cn.solsarix.databinding.ItemCarStoryBinding
import cn.solsarix.entity.StoryEntity
import cn.solsarix.util.ShowTimeUtil

class CarStoryHolder(itemView: View) : ZZViewHolder<StoryEntity>(itemView) {

    lateinit var binding: ItemCarStoryBinding

    override fun initView(itemView: View) {
        binding = ItemCarStoryBinding.bind(itemView)
    }

    override fun updateView(position: Int, model: StoryEntity?) {
        // A null model returns early and leaves whatever the recycled views showed before.
        if (model == null) {
            return
        }
        ZZWebImage.display(binding.logoImageView, ImageUrlUtil.getImageUrl(model.imageKeys))
        // A missing read count or comment count is shown as 0.
        binding.watchCountTextView.text = (model.reads ?: 0).toString()
        binding.commentCountTextView.text = (model.comments ?: 0).toString()
        binding.titleTextView.text = model.title
        binding.timeTextView.text = ShowTimeUtil.getIntervalTime(model.time)
        // The video marker shows only when video is exactly true; null or false hides it.
        binding.hasVideoImageView.visibility = if (model.video == true) View.VISIBLE else View.GONE
    }
}
