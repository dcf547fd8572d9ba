/*
 * Adapter for a list of plain intention strings. Every row uses item_order_intention and an
 * IntentionHolder.
 */
package cn.solsarix.vehicle

import android.view.View

import cn.elbedor.ui.adapter.ZZAdapter
import cn.elbedor.ui.adapter.ZZViewHolder
import cn.solsarix.R

class IntentionAdapter : ZZAdapter<String>() {
    override fun getViewHolderByViewType(view: View, viewType: Int): ZZViewHolder<String> {
        return IntentionHolder(view)
    }

    override fun getLayoutIdByViewType(viewType: Int): Int  = R.layout.item_order_intention

}
