/*
 * Renders one reply into a single text view as one built span. Each nickname is a colored,
 * clickable span that opens that user's profile, and a missing nickname falls back to a fixed
 * default.
 */
package cn.solsarix.find.comment

import android.graphics.Color
import android.view.View
import cn.elbedor.ui.adapter.ZZViewHolder
import cn.solsarix.databinding.ItemCommentReplyBinding
import cn.solsarix.entity.ReplyEntity
import cn.solsarix.user.UserInfoActivity
import com.blankj.utilcode.util.SpanUtils

class ReplyHolder(itemView: View) : ZZViewHolder<ReplyEntity>(itemView) {
    lateinit var binding: ItemCommentReplyBinding

    override fun initView(view: View) {
        binding = ItemCommentReplyBinding.bind(view)
    }

    override fun updateView(position: Int, t: ReplyEntity?) {
        // A null entity leaves the recycled view showing its previous text.
        if (t == null) return

        SpanUtils.with(binding.replyTextView).apply {
            // A null or zero repliedToUserId gives "name：content"; any other id gives "name 回复
            // target：content".
            if ((t.repliedToUserId ?: 0) == 0) {
                append(t.userNickname ?: "青禾用户").setClickSpan(Color.parseColor("#4E70E1"), false) {
                    UserInfoActivity.openActivity(it.context, t.userId ?: 0)
                }
                append("：${t.content}")
            } else {
                append(t.userNickname ?: "青禾用户").setClickSpan(Color.parseColor("#4E70E1"), false) {
                    UserInfoActivity.openActivity(it.context, t.userId ?: 0)
                }
                        .append(" 回复 ")
                        .append(t.repliedToUserNickname ?: "青禾用户").setClickSpan(Color.parseColor("#4E70E1"), false) {
                            // A tap on the target does nothing when its id is null, while the
                            // author span falls back to id 0.
                            UserInfoActivity.openActivity(it.context, t.repliedToUserId ?: return@setClickSpan)
                        }
                        .append("：${t.content}")
            }

        }.create().apply {
            binding.replyTextView.text = this
        }

    }

}
