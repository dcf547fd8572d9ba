/*
 * Binds each catalogue chapter row: the title shows the chapter name with an arrow icon on its
 * right, and an expanded chapter lists its articles in a nested list. Tapping the title flips the
 * entity's own expand flag and redraws the row, so the open or closed state is kept on the
 * CatalogueEntity and survives rebinding.
 */
package cn.solsarix.support

import android.view.View
import cn.elbedor.ui.adapter.OnItemClickListener
import cn.elbedor.ui.adapter.ZZAdapter
import cn.elbedor.ui.adapter.ZZViewHolder
import cn.elbedor.zzkit.ZZValidator
import cn.solsarix.R
import cn.solsarix.databinding.ItemCatalogueBinding
import cn.solsarix.entity.CatalogueArticleEntity
import cn.solsarix.entity.CatalogueEntity

class CatalogueAdapter : ZZAdapter<CatalogueEntity>() {

    override fun getViewHolderByViewType(view: View, viewType: Int): ZZViewHolder<CatalogueEntity> {
        return CatalogueHolder(view)
    }

    override fun getLayoutIdByViewType(viewType: Int): Int {
        return R.layout.item_catalogue
    }

    inner class CatalogueHolder(itemView: View) : ZZViewHolder<CatalogueEntity>(itemView) {

        /**
         * Set in initView; updateView relies on it being bound before it runs.
         */
        lateinit var binding: ItemCatalogueBinding

        override fun initView(view: View) {
            binding = ItemCatalogueBinding.bind(view)
        }

        override fun updateView(position: Int, t: CatalogueEntity?) {
            if (t == null) return
            binding.titleTextView.text = t.chapterName
            val drawableId: Int
            // Expanded chapters show the nested list only when they have articles; an expanded
            // chapter with no articles gets the expanded icon but a hidden list.
            if (t.expand) {
                drawableId = R.mipmap.icon_catalogue_expand
                if (ZZValidator.isNotEmpty(t.articles)) {
                    binding.articleRecyclerView.visibility = View.VISIBLE
                    // A fresh article adapter is created and attached on every bind of an expanded
                    // row, so the nested list always reflects the current articles.
                    val articleAdapter = CatalogueArticleAdapter()
                    binding.articleRecyclerView.adapter = articleAdapter
                    articleAdapter.setList(t.articles)
                    articleAdapter.setMOnItemClickListener(object : OnItemClickListener {
                        override fun onItemClick(adapter: ZZAdapter<*>, view: View, position: Int) {
                            val entity = adapter.getItem(position) as CatalogueArticleEntity
                            // A missing article id is passed on as 0.
                            UserHelperDetailActivity.openActivity(view.context, entity.id ?: 0)
                        }
                    })
                } else {
                    binding.articleRecyclerView.visibility = View.GONE
                }
            } else {
                drawableId = R.mipmap.icon_catalogue_store
                binding.articleRecyclerView.visibility = View.GONE
            }
            // Only the right-hand drawable is set; zeros clear the left, top and bottom.
            binding.titleTextView.setCompoundDrawablesWithIntrinsicBounds(0,0,drawableId,0)
            binding.titleTextView.setOnClickListener {
                t.expand = !t.expand
                // The position comes from this bind, so the redraw targets the row as it was
                // numbered at bind time.
                notifyItemChanged(position)
            }
        }
    }
}
