/*
 * Fills one message tab row from a MessageEntity. Friend requests show the asker's avatar, name
 * and note; other entries show the app icon, a title chosen by type and the lead-in. Both kinds
 * show the elapsed time and an unread badge.
 */
package cn.solsarix.message

import android.view.View

import cn.elbedor.ui.adapter.ZZViewHolder
import cn.elbedor.zzkit.ImageUrlUtil
import cn.elbedor.zzkit.ZZWebImage
import cn.solsarix.R
import cn.solsarix.databinding.ItemMessageBinding
import cn.solsarix.entity.FriendRequestEntity
import cn.solsarix.entity.MessageEntity
import cn.solsarix.util.ShowTimeUtil

/**
 * One row of the message tab: the kind (system, interaction, survey) with its latest message, or
 * a friend request with the asker's avatar and note, and the unread count.
 */
class MessageHolder(itemView: View) : ZZViewHolder<MessageEntity>(itemView) {
    lateinit var binding: ItemMessageBinding

    override fun initView(view: View) {
        binding = ItemMessageBinding.bind(view)
    }

    override fun updateView(position: Int, t: MessageEntity?) {
        // A null entry returns at once, leaving whatever the row showed before.
        if (t == null) return
        if (t is FriendRequestEntity) {
            ZZWebImage.display(binding.messageImageView, ImageUrlUtil.getAvatarUrl(t.userImageKey), R.mipmap.icon_default_avatar)
            binding.titleTextView.text = t.userNickname ?: "示例用户"
            binding.contentTextView.text = if (t.requestNote.isNullOrEmpty()) "请求添加你为好友" else t.requestNote
        } else {
            binding.messageImageView.setImageResource(R.mipmap.icon_app_launcher)
            // Types 1 and 2 have titles of their own; any other value, null included, is shown as
            // a survey.
            binding.titleTextView.text = when (t.type) {
                1 -> "系统消息"
                2 -> "互动消息"
                else -> "问卷调查"
            }
            binding.contentTextView.text = t.leadin ?: ""
        }
        binding.timeTextView.text = if (t.time == null) "" else ShowTimeUtil.getIntervalTime(t.time)
        val unread = t.unreadCount ?: 0
        binding.unreadTextView.visibility = if (unread > 0) View.VISIBLE else View.GONE
        // Counts above 99 are capped, so 150 shows as 99+ while 7 shows as 7.
        binding.unreadTextView.text = if (unread > 99) "99+" else unread.toString()
    }
}
