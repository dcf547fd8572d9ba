/*
 * Binds one support-helper row. The item view is bound once in initView, and each updateView sets
 * the name and loads the logo from the entity's image key with the "app_car_center" argument.
 */
package cn.solsarix.support

import android.view.View
import cn.elbedor.ui.adapter.ZZViewHolder
import cn.elbedor.zzkit.ImageUrlUtil
import cn.elbedor.zzkit.ZZWebImage
import cn.solsarix.databinding.ItemSupportHelperBinding
import cn.solsarix.entity.SupportHelperEntity

class HelperHolder(itemView: View) : ZZViewHolder<SupportHelperEntity>(itemView) {

    lateinit var binding: ItemSupportHelperBinding

    override fun initView(view: View) {
        binding = ItemSupportHelperBinding.bind(view)
    }

    override fun updateView(position: Int, entity: SupportHelperEntity?) {
        // A null entity leaves whatever the recycled row showed before.
        if (entity == null) {
            return
        }
        binding.helperNameTextView.text = entity.name
        ZZWebImage.display(binding.helperLogoImageView, ImageUrlUtil.getImageUrl(entity.imageKey, "app_car_center"))
    }
}
