/*
 * Supplies the nested article list inside an expanded catalogue chapter, using the
 * item_catalogue_article layout for every row and CatalogueArticleHolder to bind it.
 */
package cn.solsarix.support

import android.view.View
import cn.elbedor.ui.adapter.ZZAdapter
import cn.elbedor.ui.adapter.ZZViewHolder
import cn.solsarix.R
import cn.solsarix.entity.CatalogueArticleEntity

class CatalogueArticleAdapter : ZZAdapter<CatalogueArticleEntity>() {

    override fun getViewHolderByViewType(view: View, viewType: Int): ZZViewHolder<CatalogueArticleEntity> {
        return CatalogueArticleHolder(view)
    }

    override fun getLayoutIdByViewType(viewType: Int): Int {
        return R.layout.item_catalogue_article
    }
}
