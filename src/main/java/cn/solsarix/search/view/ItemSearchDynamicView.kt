/*
 * Renders a post search result. The HTML content is turned into topic spans that respond to touch,
 * and an image grid appears when the post has image keys. Tapping the row opens the post detail
 * screen with the post's id and postType.
 */
package cn.solsarix.search.view

import android.content.Context
import android.text.Html
import android.text.SpannableStringBuilder
import android.view.View

import cn.solsarix.R
import cn.solsarix.baselibrary.base.BaseCustomView
import cn.solsarix.baselibrary.view.gone
import cn.solsarix.baselibrary.view.show
import cn.solsarix.databinding.ItemSearchPostBinding
import cn.solsarix.find.LinkTouchMovementMethod
import cn.solsarix.find.post.ArticleDetailActivity
import cn.solsarix.search.bean.ItemPostViewModel
import cn.solsarix.user.NineImageAdapter
import cn.solsarix.util.TopicTextUtil

class ItemSearchDynamicView(context: Context) : BaseCustomView<ItemSearchPostBinding, ItemPostViewModel>(context) {
    override fun getLayoutId() = R.layout.item_search_post

    override fun setDataToView(data: ItemPostViewModel) {
        binding.postModel = data
        // The same LinkTouchMovementMethod instance is set as the movement method and also on the
        // view's linkTouchMovementMethod property.
        binding.content.movementMethod = LinkTouchMovementMethod().apply {
            binding.content.linkTouchMovementMethod = this
        }
        var htmlStr = data.content
        // When the content ends with a closing span tag, a space is appended so the parsed text
        // does not end exactly at that span.
        if (data.content.endsWith("</span>")) htmlStr += " "
        htmlStr.let {
            // The fromHtml result is cast to SpannableStringBuilder, and TopicTextUtil converts it
            // into the displayed spans.
            binding.content.text = TopicTextUtil.textToSpan(Html.fromHtml(it) as SpannableStringBuilder)
        }
        // The grid is shown only for a non-null, non-empty key list; otherwise it is hidden.
        if (!data.imageKeys.isNullOrEmpty()) {
            binding.nineGridView.show()
            binding.nineGridView.adapter = NineImageAdapter(context, data.imageKeys,false)
        } else binding.nineGridView.gone()
    }

    override fun onRootClicked(view: View) {
        ArticleDetailActivity.openActivity(view.context,data.id,data.postType)
    }
}
