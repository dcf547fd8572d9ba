/*
 * Binds an image entity into the shared activity item layout. It hides the info section once when
 * the holder is created, then fills only the logo, name and time on each bind.
 */
package cn.solsarix.find.activity

import android.view.View

import androidx.core.view.isVisible

import cn.elbedor.ui.adapter.ZZViewHolder
import cn.elbedor.zzkit.ImageUrlUtil
import cn.elbedor.zzkit.ZZWebImage
import cn.solsarix.databinding.ItemFindActivityBinding
import cn.solsarix.entity.ActivityImageEntity

class ActivityImageHolder(itemView: View) : ZZViewHolder<ActivityImageEntity>(itemView) {
    lateinit var binding: ItemFindActivityBinding

    override fun initView(view: View) {
        binding = ItemFindActivityBinding.bind(view)
        // The section is hidden once per holder and updateView never shows it again, so recycled
        // rows stay hidden.
        binding.infoLayout.isVisible = false
    }

    override fun updateView(position: Int, t: ActivityImageEntity?) {
        t?.run {
            ZZWebImage.display(
                binding.activityLogoImageView,
                ImageUrlUtil.getImageUrl(imageKey)
            )
            binding.activityNameTextView.text = name
            // The time text is placed in the location field.
            binding.activityLocationTextView.text = timeText
        }
    }

}
