/*
 * Binds one comment row: fills avatar, name, pin marker, text, time and like count from a
 * CommentEntity, and forwards taps, together with the row position, to the two listener fields.
 * Replies arrive as a JSON string that is parsed with Gson into a fresh ReplyAdapter. The more
 * button needs a logged-in user. It lazily creates a single CommentOperationPopup per holder and
 * reuses it, rewiring its callbacks on every tap. The caller sets listener, umengListener and
 * isOwner before or between bindings.
 */
package cn.solsarix.find.comment

import android.view.View

import cn.elbedor.ui.adapter.ZZViewHolder
import cn.elbedor.zzkit.ImageUrlUtil
import cn.elbedor.zzkit.ZZToast
import cn.elbedor.zzkit.ZZValidator
import cn.elbedor.zzkit.ZZWebImage
import cn.elbedor.zzkit.helper.UserManager
import cn.solsarix.R
import cn.solsarix.databinding.ItemCommentBinding
import cn.solsarix.entity.ArticleDetailEntity
import cn.solsarix.entity.CommentEntity
import cn.solsarix.entity.ReplyEntity
import cn.solsarix.find.OnPopupClickListener
import cn.solsarix.util.ShowTimeUtil
import cn.solsarix.util.UserBadgeUtil
import cn.solsarix.util.UserVerifiedUtil

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class CommentHolder(itemView: View) : ZZViewHolder<ArticleDetailEntity>(itemView) {
    private lateinit var binding: ItemCommentBinding
    /**
     * Null until the first tap on the more button; later taps on this holder reuse the same
     * instance.
     */
    internal var commentOperationPopup: CommentOperationPopup? = null
    var listener: OnCommentClickListener? = null
    var umengListener: OnVideoUmengEventListener? = null
    /**
     * When true, delete is offered on every comment regardless of author.
     */
    var isOwner = false

    override fun initView(view: View) {
        binding = ItemCommentBinding.bind(view)
    }

    override fun updateView(position: Int, t: ArticleDetailEntity?) {
        // Any other ArticleDetailEntity subtype leaves the views exactly as the previous binding
        // left them.
        if (t is CommentEntity) {
            ZZWebImage.display(
                binding.avatarImageView,
                ImageUrlUtil.getImageUrl(t.userImageKey),
                R.mipmap.icon_default_avatar
            )
            binding.userNameTextView.text = t.userNickname ?: "赛力斯用户"
            // Only an explicit true shows the marker; null or false hides it.
            binding.topTextView.visibility = if (t.fixedOnTop == true) View.VISIBLE else View.GONE
            binding.contentTextView.text = t.content
            binding.timeTextView.text = ShowTimeUtil.getIntervalTime(t.time)
            binding.praiseTextView.text = t.likes.toString()
            UserBadgeUtil.showBadges(binding.userBadgeLayout, t.userBadges)
            UserVerifiedUtil.showVerifiedOrHide(binding.vipUserLogo,binding.avatarImageView,t.userVerifyType ,t.userCarOwnerType)
            binding.praiseTextView.isSelected = t.liked == true
            // Each binding replaces these click listeners, so a tap always reports the position
            // and entity of the latest bind.
            binding.praiseTextView.setOnClickListener {
                listener?.onCommentPraiseClick(position, t)
            }

            binding.avatarImageView.setOnClickListener {
                umengListener?.onClickUserHead(position, t)
            }
            binding.userNameTextView.setOnClickListener {
                umengListener?.onClickUserName(position, t)
            }

            // firstReplies is JSON text. When it is empty, the whole reply block is hidden and no
            // adapter is built.
            if (ZZValidator.isEmpty(t.firstReplies)) {
                binding.replyLayout.visibility = View.GONE
            } else {
                binding.replyLayout.visibility = View.VISIBLE
                binding.replyLayout.setOnClickListener {
                    CommentDetailActivity.openActivity(it.context, t)
                }
                // A null total counts as 0. For example, totalReplies 4 shows the "view all 4
                // replies" link, while 3 hides it.
                if ((t.totalReplies ?: 0) >= 4) {
                    binding.moreCommentTextView.visibility = View.VISIBLE
                    binding.moreCommentTextView.text = "查看全部${t.totalReplies}条回复"
                    binding.moreCommentTextView.setOnClickListener {
                        CommentDetailActivity.openActivity(it.context, t)
                    }
                } else {
                    binding.moreCommentTextView.visibility = View.GONE
                }

                // A new adapter is created on every bind rather than reused from the RecyclerView.
                val adapter = ReplyAdapter()
                binding.replyRecyclerView.adapter = adapter

                val type = object : TypeToken<MutableList<ReplyEntity>>() {}.type
                // Gson throws on malformed JSON, so a bad firstReplies string fails the whole bind
                // here.
                adapter.setList(Gson().fromJson<MutableList<ReplyEntity>>(t.firstReplies, type))
            }

            binding.commentMoreImageView.setOnClickListener { view ->
                val userId = UserManager.getUserId()
                // A null user id is treated as logged out, and only a login-prompt toast appears.
                userId?.let {
                    if (null == commentOperationPopup) {
                        commentOperationPopup = CommentOperationPopup(view.context)
                    }
                    commentOperationPopup!!.apply {
                        // Reassigned on every tap so that report and delete act on the entity
                        // bound when the menu was opened.
                        clickListener = object : OnPopupClickListener {
                            override fun onReport() {
                                listener?.onReportClick(position, t)
                            }

                            override fun onDelete() {
                                listener?.onDeleteClick(position, t)
                            }

                            override fun onShare() {

                            }

                            override fun onStored() {

                            }
                        }
                    }
                    // Owners may delete any comment; others only their own. Reporting is for comments by other users.
                    val canDelete = if (isOwner) true else it == t.userId
                    // Worked case: viewer 5, isOwner false. On a comment by 5, this gives delete
                    // only. On a comment by 7, it gives report only. With isOwner true on 7's
                    // comment, both appear.
                    commentOperationPopup!!.show(
                        view, canDelete, it != t.userId
                    )
                } ?: ZZToast.showOk("请先登录")
            }
        }
    }


}
