/*
 * Binds one activity entity into an item_find_activity row. The binding is created once in
 * initView and reused by each updateView call, which loads the logo from the image key and fills
 * the title, address, counts and a shortened time text.
 */
package cn.solsarix.find.activity

import android.view.View

import androidx.core.view.isVisible

import cn.elbedor.ui.adapter.ZZViewHolder
import cn.elbedor.zzkit.ImageUrlUtil
import cn.elbedor.zzkit.ZZWebImage
import cn.solsarix.databinding.ItemFindActivityBinding
import cn.solsarix.entity.FindActivityEntity

class ActivityHolder(itemView: View) : ZZViewHolder<FindActivityEntity>(itemView) {
    lateinit var binding: ItemFindActivityBinding

    override fun initView(view: View) {
        binding = ItemFindActivityBinding.bind(view)
    }

    override fun updateView(position: Int, t: FindActivityEntity?) {
        // A null entity leaves the row showing whatever it was last bound to.
        t?.run {
            ZZWebImage.display(
                binding.activityLogoImageView,
                ImageUrlUtil.getImageUrl(imageKey)
            )
            binding.applyCountTextView.text = joinedUsers.toString()
            binding.activityNameTextView.text = title
            binding.activityLocationTextView.text = address
            // This writes the shortened form back into the entity's own timeText, so later binds
            // find no 年, 月 or 日 left to replace. For example, X年Y月Z日 becomes X.Y.Z.
            timeText = timeText?.replace("年", ".")?.replace("月", ".")?.replace("日", "")
            binding.activityTimeTextView.text = timeText
            binding.praiseCountTextView.text = "${likes ?: 0}"
            // The badge is shown only when amiJoined is true. Null or false hides it, which also
            // clears it from a recycled row.
            binding.signInStatusTextView.isVisible = amiJoined == true
        }
    }

}
