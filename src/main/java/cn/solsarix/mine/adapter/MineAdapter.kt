/*
 * Drives a multi-type list for the mine screen: two item providers are registered, and each row's
 * type comes from its bean's itemType field.
 */
package cn.solsarix.mine.adapter

import cn.solsarix.mine.MineItemBean
import cn.solsarix.mine.item.HeadItemProvider
import cn.solsarix.mine.item.ListItemProvider
import com.chad.library.adapter.base.BaseProviderMultiAdapter

class MineAdapter : BaseProviderMultiAdapter<MineItemBean>() {
    init {
        addItemProvider(HeadItemProvider())
        addItemProvider(ListItemProvider())
    }

    /**
     * The returned value must match the item type that one of the registered providers declares.
     */
    override fun getItemType(data: List<MineItemBean>, position: Int): Int {
        val itemType = data[position].itemType
        println("xxxxxxxxxxxxxxxxxxxxxxx        -       $itemType")
        return itemType
    }
}
