/*
 * Turns one mixed list of article-detail items into rows of a load-more list: the article card,
 * rich-text paragraphs, images, a comment-count header and comments. getOtherItemViewType maps
 * each item's runtime class to a type constant. getLayoutIdByViewType then picks the layout for
 * that constant, and getViewHolderByViewType builds the matching holder. The listeners and owner
 * flag held in the public fields are copied into a holder only when it is created. Set them before
 * rows are first built, because holders made earlier keep the values they were given.
 */
package cn.solsarix.find.post

import android.view.View

import cn.elbedor.ui.adapter.ZZLoadMoreAdapter
import cn.elbedor.ui.adapter.ZZViewHolder
import cn.elbedor.ui.view.MixRadioGroup
import cn.solsarix.R
import cn.solsarix.entity.ArticleDetailEntity
import cn.solsarix.entity.CommentEntity
import cn.solsarix.entity.FindArticleEntity
import cn.solsarix.find.OnFindClickListener
import cn.solsarix.find.comment.CommentHolder
import cn.solsarix.find.comment.OnCommentClickListener
import cn.solsarix.find.comment.OnVideoUmengEventListener

class ArticleDetailAdapter : ZZLoadMoreAdapter<ArticleDetailEntity>() {

    var listener: OnFindClickListener? = null

    var commentListener: OnCommentClickListener? = null

    var umengListener: OnVideoUmengEventListener? = null

    /**
     * Copied into each CommentHolder when it is created, so changing it later does not reach
     * holders that already exist.
     */
    var isOwner = false
    var radioChangeListener: MixRadioGroup.OnCheckedChangeListener? = null

    companion object {
        const val TYPE_ARTICLE = 1
        const val TYPE_COMMENT = 2
        const val TYPE_TEXT = 3
        const val TYPE_IMAGE = 4
        const val TYPE_COMMENT_TITLE = 5
    }

    /**
     * The type comes from the item's class alone. Any ArticleDetailEntity subclass not listed here
     * is shown as a comment row.
     */
    override fun getOtherItemViewType(position: Int): Int {
        return when (val item = getItem(position)) {
            is FindArticleEntity ->
                TYPE_ARTICLE
            is CommentEntity ->
                TYPE_COMMENT
            is TextElement ->
                TYPE_TEXT
            is ImageElement ->
                TYPE_IMAGE
            is CommentTitleEntity ->
                TYPE_COMMENT_TITLE
            else -> TYPE_COMMENT
        }
    }

    override fun getViewHolderByViewType(view: View, viewType: Int): ZZViewHolder<ArticleDetailEntity> {
        return when (viewType) {
            TYPE_ARTICLE -> ArticleHolder(view).also {
                it.listener = listener
            }
            // The explicit comment case and the fallback below build identical holders, so both
            // paths get the same listeners and owner flag.
            TYPE_COMMENT -> CommentHolder(view).also {
                it.listener = commentListener
                it.umengListener = umengListener
                it.isOwner = isOwner
            }
            TYPE_TEXT -> TextElementHolder(view)
            TYPE_IMAGE -> ImageElementHolder(view)
            // The header takes its filter listener through the constructor rather than a field, so
            // it is fixed for the life of that holder.
            TYPE_COMMENT_TITLE -> CommentTitleHolder(view, radioChangeListener)
            else -> CommentHolder(view).also {
                it.listener = commentListener
                it.umengListener = umengListener
                it.isOwner = isOwner
            }
        }
    }

    /**
     * These constants must stay in step with getViewHolderByViewType, since each holder binds its
     * own layout's views.
     */
    override fun getLayoutIdByViewType(viewType: Int): Int {
        return when (viewType) {
            TYPE_ARTICLE -> R.layout.item_find_article
            TYPE_COMMENT -> R.layout.item_comment
            TYPE_TEXT -> R.layout.item_detail_rich_text
            TYPE_IMAGE -> R.layout.item_detail_rich_image
            TYPE_COMMENT_TITLE -> R.layout.item_title_comment
            else -> R.layout.item_comment
        }
    }

}
