/*
 * Binds the article card row. It wraps the item_find_article layout in a view binding and passes
 * all filling to FindArticleHolder.updateView, together with the adapter-supplied click listener.
 */
package cn.solsarix.find.post

import android.view.View

import cn.elbedor.ui.adapter.ZZViewHolder
import cn.solsarix.databinding.ItemFindArticleBinding
import cn.solsarix.entity.ArticleDetailEntity
import cn.solsarix.entity.FindArticleEntity
import cn.solsarix.find.FindArticleHolder
import cn.solsarix.find.OnFindClickListener

class ArticleHolder(itemView: View) : ZZViewHolder<ArticleDetailEntity>(itemView) {

    private lateinit var binding: ItemFindArticleBinding
    var listener: OnFindClickListener? = null

    override fun initView(view: View) {
        binding = ItemFindArticleBinding.bind(view)
    }

    override fun updateView(position: Int, t: ArticleDetailEntity?) {
        // An item of any other class is skipped, so the row keeps whatever it showed from its
        // previous bind.
        if (t is FindArticleEntity) {
            FindArticleHolder.updateView(itemView.context, binding, position, t, listener, true)
        }
    }

}
