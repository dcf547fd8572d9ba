/*
 * Binds the comment section header. On each bind it attaches the filter listener from the adapter
 * to the radio group and writes the title with the comment count.
 */
package cn.solsarix.find.post

import android.view.View

import cn.elbedor.ui.adapter.ZZViewHolder
import cn.elbedor.ui.view.MixRadioGroup
import cn.solsarix.databinding.ItemTitleCommentBinding
import cn.solsarix.entity.ArticleDetailEntity

import com.blankj.utilcode.util.SpanUtils

class CommentTitleHolder(itemView: View, private val radioChangeListener: MixRadioGroup.OnCheckedChangeListener?) : ZZViewHolder<ArticleDetailEntity>(itemView) {

    lateinit var binding: ItemTitleCommentBinding

    override fun initView(view: View) {
        binding = ItemTitleCommentBinding.bind(view)
    }

    override fun updateView(position: Int, t: ArticleDetailEntity?) {
        // The listener is set on every bind, before the type check, so it is attached even when
        // the item is not a CommentTitleEntity.
        binding.filtrateGroup.setOnCheckedChangeListener(radioChangeListener)
        if(t is CommentTitleEntity) {
            // SpanUtils applies setFontSize to the span appended last, so for a count of 12 the
            // text reads 评论(12) with only "(12)" sized 14dp.
            binding.commentTitleTextView.text = SpanUtils()
                    .append("评论")
                    .append("(${t.count})")
                    .setFontSize(14, true)
                    .create()
        }
    }

}
