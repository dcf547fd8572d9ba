/*
 * Binds one search result row, showing the article title and its lead-in text; a null entity
 * leaves the row as it was.
 */
package cn.solsarix.support

import android.view.View
import cn.elbedor.ui.adapter.ZZViewHolder
import cn.solsarix.databinding.ItemCatalogueSearchArticleBinding
import cn.solsarix.entity.CatalogueArticleEntity

class CatalogueSearchHolder(itemView: View) : ZZViewHolder<CatalogueArticleEntity>(itemView) {

    lateinit var binding : ItemCatalogueSearchArticleBinding

    override fun initView(view: View) {
        binding = ItemCatalogueSearchArticleBinding.bind(view)
    }

    override fun updateView(position: Int, t: CatalogueArticleEntity?) {
        if (t == null) return
        binding.nameTextView.text = t.title
        binding.contentTextView.text = t.leadin
    }
}
