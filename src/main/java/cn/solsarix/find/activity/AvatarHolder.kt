/*
 * Binds one avatar cell: initView caches the view binding once, and each updateView call fills the
 * image from whatever item it is handed.
 */
package cn.solsarix.find.activity

import android.view.View

import cn.elbedor.ui.adapter.ZZViewHolder
import cn.elbedor.zzkit.ImageUrlUtil
import cn.elbedor.zzkit.ZZWebImage
import cn.solsarix.R
import cn.solsarix.databinding.ItemApplyUserAvatarBinding

class AvatarHolder(itemView: View) : ZZViewHolder<Any>(itemView) {

    lateinit var binding: ItemApplyUserAvatarBinding

    override fun initView(view: View) {
        binding = ItemApplyUserAvatarBinding.bind(view)
    }

    override fun updateView(position: Int, t: Any?) {
        // A String is an avatar key turned into a URL, with the default avatar as placeholder. An
        // Int goes to display as is. Any other value, null included, leaves the image untouched,
        // so a recycled cell keeps its old picture.
        if (t is String) {
            ZZWebImage.display(
                binding.applyAvatarImageView,
                ImageUrlUtil.getAvatarUrl(t),
                R.mipmap.icon_default_avatar
            )
        } else if (t is Int) {
            ZZWebImage.display(binding.applyAvatarImageView, t)
        }
    }
}
