/*
 * A row with no bound data. Tapping it posts an EventSearchPosition with the model's position on
 * the default EventBus, where any registered subscriber receives it.
 */
package cn.solsarix.search.view

import android.content.Context
import android.view.View

import cn.solsarix.R
import cn.solsarix.baselibrary.base.BaseCustomView
import cn.solsarix.databinding.ItemSearchMoreBinding
import cn.solsarix.search.event.EventSearchPosition

import org.greenrobot.eventbus.EventBus

class ItemSearchMoreView(context: Context) : BaseCustomView<ItemSearchMoreBinding, ItemSearchMoreViewModel>(context) {
    override fun getLayoutId() = R.layout.item_search_more
    override fun setDataToView(data: ItemSearchMoreViewModel) {}
    override fun onRootClicked(view: View) {
        EventBus.getDefault().post(EventSearchPosition(data.position))
    }
}
