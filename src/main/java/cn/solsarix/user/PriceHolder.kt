/*
 * Fills one price row with a label joining name and value by a full-width colon, plus a signed,
 * colored amount formatted by MoneyUtil.
 */
package cn.solsarix.user

import android.view.View
import cn.elbedor.ui.adapter.ZZViewHolder
import cn.solsarix.R
import cn.solsarix.car.entity.PriceEntity
import cn.solsarix.databinding.ItemOrderPriceBinding
import cn.solsarix.util.MoneyUtil
import com.blankj.utilcode.util.ColorUtils

class PriceHolder(itemView: View) : ZZViewHolder<PriceEntity>(itemView) {
    lateinit var binding: ItemOrderPriceBinding
    override fun initView(view: View) {
        binding = ItemOrderPriceBinding.bind(view)
    }

    override fun updateView(position: Int, entity: PriceEntity?) {
        // A null entity leaves the row's views untouched.
        if (entity != null) {
            binding.nameTextView.text = entity.name + "："+ entity.value
            val priceStr = MoneyUtil.getIntWithSymbol(entity.price)
            // Sign and color come from the price. 0.0 shows "+" in hint color, 120.0 shows "+" in
            // text_black, and -50.0 shows "-" in orange. A null price matches no branch, so the
            // text becomes empty.
            binding.priceTextView.text = when {
                entity.price == 0.0 -> {
                    binding.priceTextView.setTextColor(ColorUtils.getColor(R.color.text_hint_black))
                    "+ $priceStr"
                }
                (entity.price ?: 0.0) > 0.0 -> {
                    binding.priceTextView.setTextColor(ColorUtils.getColor(R.color.text_black))
                    "+ $priceStr"
                }
                (entity.price ?: 0.0) < 0.0 -> {
                    binding.priceTextView.setTextColor(ColorUtils.getColor(R.color.orange))
                    "- $priceStr"
                }
                else -> ""
            }
        }
    }
}
