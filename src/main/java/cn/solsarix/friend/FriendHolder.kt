/*
 * Binds one SimpleUserEntity to an item_dialog_friend row, showing its nickname and avatar.
 */
package cn.solsarix.friend

import android.view.View

import cn.elbedor.ui.adapter.ZZViewHolder
import cn.elbedor.zzkit.ImageUrlUtil
import cn.elbedor.zzkit.ZZWebImage
import cn.solsarix.R
import cn.solsarix.databinding.ItemDialogFriendBinding
import cn.solsarix.entity.SimpleUserEntity

class FriendHolder(view: View) : ZZViewHolder<SimpleUserEntity>(view) {
    lateinit var binding: ItemDialogFriendBinding

    override fun initView(view: View) {
        binding = ItemDialogFriendBinding.bind(view)
    }

    override fun updateView(position: Int, t: SimpleUserEntity?) {
        // A null item leaves the row showing whatever it held before, and a null nickname falls
        // back to a fixed default name.
        if (t == null) return
        binding.userNameTextView.text = t.nickname ?: "星辰用户"
        ZZWebImage.display(binding.userAvatarImageView, ImageUrlUtil.getAvatarUrl(t.imageKey), R.mipmap.icon_default_avatar)
    }

}
