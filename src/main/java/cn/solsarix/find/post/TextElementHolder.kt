/*
 * View holder that renders a text element of an article as spanned text in content_textView. Each
 * bind installs a fresh LinkTouchMovementMethod on the view and, only when the item is a
 * TextElement, converts its value with TopicTextUtil.
 */
package cn.solsarix.find.post

import android.view.View
import cn.elbedor.ui.adapter.ZZViewHolder
import cn.elbedor.zzkit.ZZUtil
import cn.solsarix.R
import cn.solsarix.entity.ArticleDetailEntity
import cn.solsarix.find.ItemSpannableTextView
import cn.solsarix.find.LinkTouchMovementMethod
import cn.solsarix.util.TopicTextUtil

class TextElementHolder(itemView: View) : ZZViewHolder<ArticleDetailEntity>(itemView) {

    private var textView: ItemSpannableTextView? = null

    override fun initView(view: View) {
        textView = view.findViewById(R.id.content_textView)
    }

    override fun updateView(position: Int, t: ArticleDetailEntity?) {
        ZZUtil.log("position: $position")
        val linkTouchMovementMethod = LinkTouchMovementMethod()
        // 此处必须要设置，否则不响应item的点击事件和文本的点击事件
        textView?.setMovementMethod(linkTouchMovementMethod)
        // 这里要设置一份
        textView?.setLinkTouchMovementMethod(linkTouchMovementMethod)

        // Items of other types leave the previous text in place on a reused view.
        if (t is TextElement) {
            textView?.text = TopicTextUtil.textToSpan(textView!!, t.value).create()
        }
    }
}
