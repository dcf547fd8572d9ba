/*
 * List adapter for purchase configuration options that tracks one chosen row by index. Each row
 * binds an ItemPurchaseConfigBinding and marks its layout selected when its position equals
 * selectedIndex. It also loads the option icon from iconKey, with a small default image.
 */
package cn.solsarix.vehicle

import android.view.View

import cn.elbedor.ui.adapter.ZZAdapter
import cn.elbedor.ui.adapter.ZZViewHolder
import cn.elbedor.zzkit.ImageUrlUtil
import cn.elbedor.zzkit.ZZWebImage
import cn.solsarix.R
import cn.solsarix.databinding.ItemPurchaseConfigBinding
import cn.solsarix.entity.AttrDataEntity

class ConfigAdapter : ZZAdapter<AttrDataEntity>() {

    /**
     * -1 means nothing is chosen. Assigning it does not refresh any rows by itself.
     */
    var selectedIndex: Int = -1

    override fun getViewHolderByViewType(view: View, viewType: Int): ZZViewHolder<AttrDataEntity> {
        return ConfigHolder(view)
    }

    override fun getLayoutIdByViewType(viewType: Int): Int = R.layout.item_purchase_config

    /**
     * Looked up through getItem on every read, so it follows later changes to selectedIndex or the
     * data.
     */
    val selectedItem: AttrDataEntity?
        get() = getItem(selectedIndex)

    inner class ConfigHolder(itemView: View) : ZZViewHolder<AttrDataEntity>(itemView) {
        lateinit var binding: ItemPurchaseConfigBinding
        override fun initView(view: View) {
            binding = ItemPurchaseConfigBinding.bind(view)

        }

        override fun updateView(position: Int, config: AttrDataEntity?) {
            binding.attrLayout.isSelected = selectedIndex == position
            ZZWebImage.display(binding.attrImageView, ImageUrlUtil.getImageUrl(config?.iconKey), R.mipmap.icon_default_small)
        }
    }
}
