/*
 * Paged list adapter for article posts. Each row is an inner holder that hands all binding to
 * FindArticleHolder.updateView and passes along the adapter's listener, so click handling comes
 * from whoever owns the adapter.
 */
package cn.solsarix.find.activity

import android.view.View

import cn.elbedor.ui.adapter.ZZLoadMoreAdapter
import cn.elbedor.ui.adapter.ZZViewHolder
import cn.solsarix.R
import cn.solsarix.databinding.ItemFindArticleBinding
import cn.solsarix.entity.FindArticleEntity
import cn.solsarix.find.FindArticleHolder
import cn.solsarix.find.OnFindClickListener

class ActivityPostAdapter : ZZLoadMoreAdapter<FindArticleEntity>() {

    /**
     * Each holder reads this at bind time, so rows bound before it is set get null.
     */
    var listener: OnFindClickListener? = null

    override fun getViewHolderByViewType(
        view: View,
        viewType: Int
    ): ZZViewHolder<FindArticleEntity> {
        return ActivityPostHolder(view)
    }

    override fun getLayoutIdByViewType(viewType: Int): Int {
        return R.layout.item_find_article
    }

    /**
     * The holder is inner so it can read the adapter's listener field.
     */
    inner class ActivityPostHolder(itemView: View) : ZZViewHolder<FindArticleEntity>(itemView) {
        private lateinit var binding: ItemFindArticleBinding

        override fun initView(view: View) {
            binding = ItemFindArticleBinding.bind(view)
        }

        override fun updateView(position: Int, t: FindArticleEntity?) {
            if (t != null) {
                FindArticleHolder.updateView(itemView.context, binding, position, t, listener)
            }
        }
    }
}
