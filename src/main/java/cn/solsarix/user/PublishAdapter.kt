/*
 * Shows a user's published posts as list rows, built on ZZLoadMoreAdapter, which creates one
 * PublishHolder per row and calls updateView for each bound position. Each row either shows an
 * author header (avatar, nickname, badges) or, when hiddenUserInfo is set, hides it and puts a
 * section heading above the first row only. The author header comes from the logged-in user in
 * UserManager, not from the post entity. Delete taps are passed to deleteListener along with the
 * row's position and entity.
 */
package cn.solsarix.user

import android.view.View
import cn.elbedor.ui.adapter.ZZLoadMoreAdapter
import cn.elbedor.ui.adapter.ZZViewHolder
import cn.elbedor.zzkit.ImageUrlUtil
import cn.elbedor.zzkit.ZZWebImage
import cn.elbedor.zzkit.helper.UserManager
import cn.solsarix.R
import cn.solsarix.databinding.ItemUserPublishBinding
import cn.solsarix.entity.FindArticleEntity
import cn.solsarix.find.LinkTouchMovementMethod
import cn.solsarix.util.ShowTimeUtil
import cn.solsarix.util.TopicTextUtil
import cn.solsarix.util.UserBadgeUtil
import com.blankj.utilcode.util.SizeUtils

class PublishAdapter(val isMe: Boolean = true, val hiddenUserInfo: Boolean = false) :
    ZZLoadMoreAdapter<FindArticleEntity>() {

    /**
     * Receives delete taps from every row; when it is null, the delete button does nothing.
     */
    var deleteListener: OnPostDeleteListener? = null

    override fun getViewHolderByViewType(view: View, viewType: Int): ZZViewHolder<FindArticleEntity> {
        return PublishHolder(view)
    }

    override fun getLayoutIdByViewType(viewType: Int): Int {
        return R.layout.item_user_publish
    }

    inner class PublishHolder(itemView: View) : ZZViewHolder<FindArticleEntity>(itemView) {

        private lateinit var binding: ItemUserPublishBinding

        /**
         * Read once when the holder is created, so every row this holder binds shows the same
         * user's avatar and nickname, whatever the post.
         */
        private val userInfo = UserManager.getUser()

        override fun initView(view: View) {
            binding = ItemUserPublishBinding.bind(view)
        }

        override fun updateView(position: Int, t: FindArticleEntity?) {
            if (t == null) {
                return
            }
            // Only isMe lists show the delete action.
            binding.deleteTextView.visibility = if (isMe) View.VISIBLE else View.GONE
            if (!hiddenUserInfo){
                binding.infoLayout.visibility =View.VISIBLE
                binding.titleLayout.visibility =View.GONE
                ZZWebImage.display(binding.userAvatarImageView, ImageUrlUtil.getImageUrl(userInfo?.imageKey), R.mipmap.icon_head_default_avatar)
                binding.userNameTextView.text = userInfo?.nickname ?: "赛力斯用户"
                UserBadgeUtil.showBadges(binding.userBadgeLayout, t.userBadges)
            }else{
                // Holders are recycled, so both branches set the heading and the padding: row 0
                // gets the heading and 25dp top padding, and every later row gets 0.
                if (position == 0){
                    binding.titleLayout.visibility =View.VISIBLE
                    binding.titleLayout.text =if (isMe) "我的动态" else "TA的动态"
                    binding.root.setPadding(
                        SizeUtils.dp2px(17f),
                        SizeUtils.dp2px(25f),
                        SizeUtils.dp2px(17f),
                        SizeUtils.dp2px(8f))
                } else {
                    binding.titleLayout.visibility =View.GONE
                    binding.root.setPadding(
                        SizeUtils.dp2px(17f),
                        0,
                        SizeUtils.dp2px(17f),
                        SizeUtils.dp2px(8f))
                }
                binding.infoLayout.visibility =View.GONE
            }
            binding.vipUserLogo.visibility = if (t.userVerified == true) View.VISIBLE else View.GONE

            // The same new instance is set both as the view's movement method and through the
            // view's own setter, so each bind gets fresh link-touch handling.
            val localLinkTouchMovementMethod = LinkTouchMovementMethod()
            binding.contentTextView.movementMethod = localLinkTouchMovementMethod
            binding.contentTextView.setLinkTouchMovementMethod(localLinkTouchMovementMethod)
            // A null body becomes an empty string; other text is trimmed before topic spans are
            // built.
            binding.contentTextView.text = TopicTextUtil.textToSpan(binding.contentTextView, t.content?.trim() ?: "").create()

            // Clears any selected state left over from a recycled row.
            binding.nineGridView.isSelected = false

            // Video only when type is 1 and video is true; for example, type 1 with video null is
            // treated as images.
            val isVideo = t.type == 1 && t.video == true
            binding.nineGridView.adapter = NineImageAdapter(itemView.context, t.imageKeys, isVideo)

            binding.timeTextView.text = ShowTimeUtil.getIntervalTime(t.time)

            // Missing counts show as "0".
            binding.commentTextView.text = (t.comments ?: 0).toString()
            binding.praiseTextView.text = (t.likes ?: 0).toString()

            binding.deleteTextView.setOnClickListener {
                // The position captured at bind time is passed on, and the receiver uses it to
                // remove the row.
                deleteListener?.onDelete(position, t)
            }

        }

    }

}
