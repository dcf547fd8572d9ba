/*
 * Shows a section title row. All view updates come from the layout's data binding of titleModel,
 * including any use of showLine.
 */
package cn.solsarix.search.view

import android.content.Context

import cn.solsarix.R
import cn.solsarix.baselibrary.base.BaseCustomView
import cn.solsarix.databinding.ItemSearchTitleBinding

class ItemSearchTitleView(context: Context) : BaseCustomView<ItemSearchTitleBinding, ItemTitleViewModel>(context) {
    override fun getLayoutId() = R.layout.item_search_title
    override fun setDataToView(data: ItemTitleViewModel) {
        binding.titleModel = data
    }
}
