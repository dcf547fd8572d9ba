/*
 * Lists activity users, one row per entity, showing avatar, nickname, time, a verification badge
 * and a follow button. The holder is an inner class so its click handler can read the adapter's
 * current listener. The adapter never changes follow state itself. The row shows the new state
 * only after it is bound again with updated data.
 */
package cn.solsarix.find.activity

import android.view.View

import cn.elbedor.ui.adapter.ZZAdapter
import cn.elbedor.ui.adapter.ZZViewHolder
import cn.elbedor.zzkit.ImageUrlUtil
import cn.elbedor.zzkit.ZZDate
import cn.elbedor.zzkit.ZZWebImage
import cn.solsarix.R
import cn.solsarix.databinding.ItemActivityUserBinding
import cn.solsarix.entity.ActivityUserEntity
import cn.solsarix.util.UserVerifiedUtil

class SignInAdapter : ZZAdapter<ActivityUserEntity>() {

    var listener: OnUserFocusListener? = null

    override fun getViewHolderByViewType(
        view: View,
        viewType: Int
    ): ZZViewHolder<ActivityUserEntity> {
        return SignInHolder(view)
    }

    override fun getLayoutIdByViewType(viewType: Int): Int = R.layout.item_activity_user


    inner class SignInHolder(itemView: View) : ZZViewHolder<ActivityUserEntity>(itemView) {
        lateinit var binding: ItemActivityUserBinding
        override fun initView(view: View) {
            binding = ItemActivityUserBinding.bind(view)
        }

        override fun updateView(position: Int, t: ActivityUserEntity?) {
            // A null item leaves the row showing whatever it last held.
            t?.run {
                ZZWebImage.display(
                    binding.userAvatarImageView,
                    ImageUrlUtil.getAvatarUrl(userImageKey),
                    R.mipmap.icon_default_avatar
                )
                binding.userNameTextView.text = userNickname ?: "示例用户"
                // A missing createdTime shows the current time. The pattern gives year/month/day
                // hour:minute.
                binding.timeTextView.text = ZZDate.getTime("yyyy/MM/dd HH:mm", createdTime ?: System.currentTimeMillis())
                // Selection and label both come from subscribed, and null counts as not following.
                binding.focusUserTextView.isSelected = subscribed == true
                // The handler is replaced on every bind and reports the position and entity from
                // that bind.
                binding.focusUserTextView.setOnClickListener {
                    listener?.onFocusClick(position, this)
                }
                binding.focusUserTextView.text = if (subscribed == true) "已关注" else "关注"
                // A null verify type is passed as 0, and the car-owner type is passed through
                // unchanged.
                UserVerifiedUtil.showVerifiedOrHide(
                    binding.vipUserLogo,
                    binding.userAvatarImageView,
                    userVerifyType ?: 0,
                    userCarOwnerType
                )
            }
        }
    }

}
