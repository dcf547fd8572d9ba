/*
 * Supplies search result rows, using the item_catalogue_search_article layout for every row and
 * CatalogueSearchHolder to bind it.
 */
package cn.solsarix.support

import android.view.View
import cn.elbedor.ui.adapter.ZZAdapter
import cn.elbedor.ui.adapter.ZZViewHolder
import cn.solsarix.R
import cn.solsarix.entity.CatalogueArticleEntity

class CatalogueSearchAdapter : ZZAdapter<CatalogueArticleEntity>() {

    override fun getViewHolderByViewType(view: View, viewType: Int): ZZViewHolder<CatalogueArticleEntity> {
        return CatalogueSearchHolder(view)
    }

    override fun getLayoutIdByViewType(viewType: Int): Int {
        return R.layout.item_catalogue_search_article
    }
}
