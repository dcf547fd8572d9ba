/*
 * Maps each item of the discover list to one of three row kinds by its runtime class, then picks
 * the matching holder and layout for that kind. Article holders receive the listener that is set
 * at the moment they are created.
 */
package cn.solsarix.find

import android.view.View

import cn.elbedor.ui.adapter.ZZLoadMoreAdapter
import cn.elbedor.ui.adapter.ZZViewHolder
import cn.solsarix.R
import cn.solsarix.entity.FindBannerEntity
import cn.solsarix.entity.FindEntity
import cn.solsarix.entity.FindGalleryEntity

/**
 * The discover list: the quick-entry gallery, banners and post cards; listener gets the taps of
 * the cards' like, follow, share and comment buttons.
 */
class FindAdapter : ZZLoadMoreAdapter<FindEntity>() {

    /**
     * This is read only when an article holder is created, so set it before rows bind; holders
     * made earlier keep the old value.
     */
    var listener: OnFindClickListener? = null

    companion object {
        const val TYPE_ARTICLE = 1
        const val TYPE_GALLERY = 2
        const val TYPE_BANNER = 3
    }

    override fun getOtherItemViewType(position: Int): Int {
        // Any item that is neither a gallery nor a banner entity falls to TYPE_ARTICLE, so a new
        // FindEntity kind shows as an article card unless a case is added here.
        return when (getItem(position)) {
            is FindGalleryEntity -> TYPE_GALLERY
            is FindBannerEntity -> TYPE_BANNER
            else -> TYPE_ARTICLE
        }
    }

    override fun getViewHolderByViewType(view: View, viewType: Int): ZZViewHolder<FindEntity> {
        return when (viewType) {
            TYPE_GALLERY -> FindGalleryHolder(view)
            TYPE_BANNER -> FindBannerHolder(view)
            else -> FindArticleHolder(view).also { it.listener = listener }
        }
    }

    override fun getLayoutIdByViewType(viewType: Int): Int {
        // This must stay in step with getViewHolderByViewType: both map 2 and 3 the same way and
        // send every other type to the article row.
        return when (viewType) {
            TYPE_GALLERY -> R.layout.item_find_car_gallery
            TYPE_BANNER -> R.layout.item_find_banner
            else -> R.layout.item_find_article
        }
    }
}
