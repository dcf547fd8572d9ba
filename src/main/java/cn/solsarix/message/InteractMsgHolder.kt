/*
 * Turns one interaction notification into a list row. It builds a sentence from the sender's
 * nickname and the interaction type, and shows the avatar and a relative time. It then picks a
 * single preview on the right: the image if there is an image key, otherwise the text, otherwise
 * nothing. The sender's message appears only for comment and reply types. `initView` must run
 * before `updateView` because `binding` is set there.
 */
package cn.solsarix.message

import android.view.View

import cn.elbedor.ui.adapter.ZZViewHolder
import cn.elbedor.zzkit.ImageUrlUtil
import cn.elbedor.zzkit.ZZValidator
import cn.elbedor.zzkit.ZZWebImage
import cn.solsarix.R
import cn.solsarix.databinding.ItemInteractMsgBinding
import cn.solsarix.entity.InteractMessageEntity
import cn.solsarix.util.ShowTimeUtil

class InteractMsgHolder(itemView: View) : ZZViewHolder<InteractMessageEntity>(itemView) {
    lateinit var binding: ItemInteractMsgBinding

    override fun initView(view: View) {
        binding = ItemInteractMsgBinding.bind(view)
    }

    override fun updateView(position: Int, t: InteractMessageEntity?) {
        if (t == null) return

        // A null nickname falls back to a fixed default name. Codes 1 to 5 mean follow, like on a
        // post, like on a comment, comment on a post and reply to a comment. Any other code leaves
        // the row title empty. For example, type 4 with nickname "Ann" gives "Ann 评论了你的动态".
        val fromNickname = t.fromNickname ?: "蓝途用户"
        val name = when (t.interactionType) {
            1 -> "${fromNickname} 关注了你"
            2 -> "${fromNickname} 赞了你的动态"
            3 -> "${fromNickname} 赞了你的评论"
            4 -> "${fromNickname} 评论了你的动态"
            5 -> "${fromNickname} 回复了你的评论"
            else -> ""
        }

        ZZWebImage.display(binding.avatarImageView, ImageUrlUtil.getAvatarUrl(t.fromImageKey), R.mipmap.icon_default_avatar)
        binding.nameTextView.text = name
        binding.timeTextView.text = ShowTimeUtil.getIntervalTime(t.time)

        // Every branch sets the visibility of both preview views, because rows are recycled. A row
        // that last showed an image must hide it when reused for a text-only item.
        if (ZZValidator.isNotEmpty(t.interactionImageKey)) {
            binding.logoImageView.visibility = View.VISIBLE
            binding.interactionTextView.visibility = View.GONE
            // The interaction image URL is built with the avatar helper and has no placeholder,
            // unlike the avatar above.
            ZZWebImage.display(binding.logoImageView, ImageUrlUtil.getAvatarUrl(t.interactionImageKey))
        } else {
            binding.logoImageView.visibility = View.GONE
            if (ZZValidator.isNotEmpty(t.interactionText)) {
                binding.interactionTextView.visibility = View.VISIBLE
                binding.interactionTextView.text = t.interactionText
            } else {
                binding.interactionTextView.visibility = View.GONE
            }
        }

        // Only comment (4) and reply (5) notifications carry a sender message. It is trimmed
        // before display, and the view is hidden for every other type.
        if (t.interactionType == 4 || t.interactionType == 5) {
            if (ZZValidator.isNotEmpty(t.fromMessage)) {
                binding.contentTextView.visibility = View.VISIBLE
                binding.contentTextView.text = t.fromMessage?.trim()
            } else {
                binding.contentTextView.visibility = View.GONE
            }
        } else {
            binding.contentTextView.visibility = View.GONE
        }
    }

}
