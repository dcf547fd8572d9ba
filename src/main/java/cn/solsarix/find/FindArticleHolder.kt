/*
 * Fills a feed article row from a FindArticleEntity. The view holder binds the layout once in
 * initView, then on each updateView hands the entity to a companion function that sets the avatar,
 * name, badges, follow state, text, media grid, location, time and counters, and afterwards logs
 * an exposure event. The companion function also serves a detail mode through isDetail, which
 * hides the title, shows the full text and enables comment taps. Taps are passed to the optional
 * listener together with the row position and the entity.
 */
package cn.solsarix.find

import android.content.Context
import android.graphics.Color
import android.text.Html
import android.view.View
import cn.elbedor.ui.adapter.ZZViewHolder
import cn.elbedor.zzkit.ImageUrlUtil
import cn.elbedor.zzkit.ZZValidator
import cn.elbedor.zzkit.ZZWebImage
import cn.elbedor.zzkit.helper.UserManager
import cn.solsarix.R
import cn.solsarix.databinding.ItemFindArticleBinding
import cn.solsarix.entity.FindArticleEntity
import cn.solsarix.entity.FindEntity
import cn.solsarix.shareandpush.StatEvent
import cn.solsarix.shareandpush.UmengEventUtil
import cn.solsarix.story.CarOwnerInfoActivity
import cn.solsarix.user.NineImageAdapter
import cn.solsarix.user.UserInfoActivity
import cn.solsarix.util.ShowTimeUtil
import cn.solsarix.util.TopicTextUtil
import cn.solsarix.util.UserBadgeUtil
import cn.solsarix.util.showVerifiedOrHide

class FindArticleHolder(itemView: View) : ZZViewHolder<FindEntity>(itemView) {
    var listener: OnFindClickListener? = null
    /**
     * Set in initView; updateView reads it, so binding a row before initView throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ItemFindArticleBinding

    override fun initView(view: View) {
        binding = ItemFindArticleBinding.bind(view)
    }

    override fun updateView(position: Int, t: FindEntity?) {
        // Null entities and other FindEntity subtypes are skipped, so nothing is bound and no
        // exposure event is sent.
        if (t !is FindArticleEntity) return
        Companion.updateView(itemView.context, binding, position, t, listener)
        // Sent on every bind, so a row that is rebound while scrolling is counted again; a missing
        // title or id is sent as an empty title or 0.
        UmengEventUtil.eventObject(
            StatEvent.内容曝光,
            t.title ?: "",
            t.postId ?: 0,
            t.userId ?: 0
        )
    }

    companion object {
        /**
         * isDetail defaults to false, which is list mode: the title is visible, the text is cut to
         * two lines and comment taps are not wired.
         */
        fun updateView(context: Context, binding: ItemFindArticleBinding, position: Int, t: FindArticleEntity, listener: OnFindClickListener?, isDetail: Boolean = false) {
            ZZWebImage.display(
                binding.userAvatarImageView,
                ImageUrlUtil.getImageUrl(t.userImageKey),
                R.mipmap.icon_head_default_avatar,
            )
            val openUserListener = View.OnClickListener {
                // Only type 1 items whose zones contain ",2," open the car-owner profile. Because
                // of the commas, zones "2,3" does not match while "1,2,3" does; null zones falls
                // back to the normal profile.
                if (t.type == 1 && t.zones != null && t.zones!!.contains(",2,")) {
                    CarOwnerInfoActivity.openActivity(it.context, t.userId ?: 0)
                } else {
                    UserInfoActivity.openActivity(it.context, t.userId ?: 0)
                }
            }
            binding.userAvatarImageView.setOnClickListener(openUserListener)
            binding.userNameTextView.setOnClickListener(openUserListener)
            binding.userNameTextView.text = t.userNickname ?: "赛力斯用户"

            // 认证样式显示
            binding.vipUserLogo.showVerifiedOrHide(binding.userAvatarImageView, t.userVerifyType ?: 0, t.userCarOwnerType)

            // 徽章展示
            UserBadgeUtil.showBadges(binding.userBadgeLayout, t.userBadges)

            // The follow button is hidden on the current user's own posts by comparing user ids.
            if (UserManager.getUserId() == t.userId) {
                binding.focusUserTextView.visibility = View.GONE
            } else {
                binding.focusUserTextView.visibility = View.VISIBLE
            }
            // A null subscribed value is shown as not followed.
            binding.focusUserTextView.isSelected = (t.subscribed == true)
            binding.focusUserTextView.text = if (t.subscribed == true) "已关注" else "关注"
            binding.titleTextView.text = t.title
            binding.titleTextView.visibility = if (ZZValidator.isEmpty(t.title) || isDetail) View.GONE else View.VISIBLE
            // In detail mode a type 1 item hides its text, grid and info layout; location, time
            // and counters below are still filled.
            if (t.type == 1 && isDetail) {
                // 纯视频内容在详情页不显示内容和图片
                binding.contentTextView.visibility = View.GONE
                binding.nineGridView.visibility = View.GONE
                binding.infoLayout.visibility = View.GONE
            } else {
                if (t.type == 2) {
                    // 类型2的内容按 HTML 显示
                    binding.contentTextView.text = Html.fromHtml(t.content)
                } else {
                    // The same instance is set as the movement method and passed to the view's
                    // link-touch setter, so topic spans built by TopicTextUtil receive touches;
                    // the transparent highlight keeps tapped spans from being shaded.
                    val method = LinkTouchMovementMethod()
                    binding.contentTextView.movementMethod = method
                    binding.contentTextView.setLinkTouchMovementMethod(method)
                    binding.contentTextView.text = TopicTextUtil.textToSpan(binding.contentTextView, (t.content ?: "").trim()).create()
                    binding.contentTextView.highlightColor = Color.TRANSPARENT
                    if (isDetail) {
                        // 如果是详情页，则不显示展开收起
                        binding.operationLayout.visibility = View.GONE
                    } else {
                        // 计算实际内容使用了几行
                        binding.contentTextView.post(object : Runnable {
                            override fun run() {
                                try {
                                    val layout = binding.contentTextView.layout
                                    if (layout != null) {
                                        if (layout.lineCount > 2) { // 实际行数超过2行，则截断内容
                                            // 第2行的结尾位置(注意下标从0开始)
                                            val indexEnd = layout.getLineEnd(1)
                                            // 结尾位置超出内容长度时不处理
                                            if (indexEnd > t.content?.length ?: 0) {
                                                return
                                            }
                                            var text = t.content?.substring(0, indexEnd - 1)
                                            if (text != null) {
                                                // When indexEnd is 1 the kept text is empty and no
                                                // ellipsis is added.
                                                if (ZZValidator.isNotEmpty(text)) {
                                                    text += "..."
                                                }
                                                binding.contentTextView.text = TopicTextUtil.textToSpan(binding.contentTextView, text).create()
                                                binding.contentTextView.highlightColor = Color.TRANSPARENT
                                            }
                                        }
                                    }
                                } catch (e: Exception) { // 如果里面异常啥也不做
                                }
                            }
                        })
                    }
                }
                // 九宫格图片/视频展示
                binding.nineGridView.isSelected = isDetail
                val isVideoWithCar: Boolean = t.type == 1 && t.video == true
                binding.nineGridView.adapter = NineImageAdapter(context, t.imageKeys, isVideoWithCar)
                // In list mode this limit caps the text at two lines even when the truncation
                // above returns early.
                binding.contentTextView.maxLines = if (isDetail) Int.MAX_VALUE else 2
            }
            if (ZZValidator.isEmpty(t.locationName)) {
                binding.locationTextView.visibility = View.GONE
            } else {
                binding.locationTextView.visibility = View.VISIBLE
                binding.locationTextView.text = t.locationName
            }
            binding.timeTextView.text = ShowTimeUtil.getIntervalTime(t.time)
            // Read counts are shown for every type except 0.
            if (t.type != 0) {
                binding.watchTextView.visibility = View.VISIBLE
                binding.watchTextView.text = (t.reads ?: 0).toString()
            } else {
                binding.watchTextView.visibility = View.GONE
            }
            binding.commentTextView.text = (t.comments ?: 0).toString()
            binding.praiseTextView.text = t.likes.toString()
            binding.praiseTextView.isSelected = (t.liked == true)
            // Each handler captures the position and entity from this bind; the next bind of the
            // view replaces them.
            binding.praiseTextView.setOnClickListener { v ->
                listener?.onPraiseClick(position, t)
            }
            binding.focusUserTextView.setOnClickListener { v ->
                listener?.onFocusClick(position, t)
            }
            binding.shareTextView.setOnClickListener { v ->
                listener?.onShareClick(position, t)
            }

            // The comment listener is set only in detail mode.
            if (isDetail) {
                binding.commentTextView.setOnClickListener {
                    listener?.onCommentClick(position, t)
                }
            }
        }
    }
}
