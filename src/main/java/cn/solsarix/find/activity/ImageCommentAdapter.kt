/*
 * Load-more adapter that shows each article-detail entry as a CommentHolder built from the
 * item_comment layout, and gives every new holder the adapter's commentListener and isOwner value.
 */
package cn.solsarix.find.activity

import android.view.View

import cn.elbedor.ui.adapter.ZZLoadMoreAdapter
import cn.elbedor.ui.adapter.ZZViewHolder
import cn.solsarix.R
import cn.solsarix.entity.ArticleDetailEntity
import cn.solsarix.find.comment.CommentHolder
import cn.solsarix.find.comment.OnCommentClickListener

class ImageCommentAdapter : ZZLoadMoreAdapter<ArticleDetailEntity>() {

    var listener: OnCommentClickListener? = null

    var commentListener: OnCommentClickListener? = null


    override fun getViewHolderByViewType(view: View, viewType: Int): ZZViewHolder<ArticleDetailEntity> {
        // Holders copy these values only when they are created. Set commentListener and isOwner
        // before rows are built, because later changes reach only holders made afterwards.
        val itemViewHolder = CommentHolder(view)
        itemViewHolder.listener = commentListener
        itemViewHolder.isOwner = isOwner
        return itemViewHolder
    }


    var isOwner = false


    override fun getLayoutIdByViewType(viewType: Int): Int = R.layout.item_comment
}
