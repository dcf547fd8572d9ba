/*
 * Shows a static separator layout. setDataToView is empty, so its model supplies no content.
 */
package cn.solsarix.search.view

import android.content.Context

import cn.solsarix.R
import cn.solsarix.baselibrary.base.BaseCustomView
import cn.solsarix.databinding.ItemSearchVideoLineBinding

class ItemSearchLineView(context: Context) : BaseCustomView<ItemSearchVideoLineBinding, ItemSearchLineViewModel>(context) {
    override fun getLayoutId() = R.layout.item_search_video_line
    override fun setDataToView(data: ItemSearchLineViewModel) {}
}
