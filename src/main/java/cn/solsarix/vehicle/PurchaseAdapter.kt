/*
 * Lists purchase versions and highlights the row whose position equals selectIndex. Each row shows
 * the version's name, its base price formatted by MoneyUtil, and a features line built from a JSON
 * array of strings. The features are joined as " | a | b", and then the first three characters are
 * cut off.
 */
package cn.solsarix.vehicle

import android.view.View
import cn.elbedor.ui.adapter.ZZAdapter
import cn.elbedor.ui.adapter.ZZViewHolder
import cn.elbedor.zzkit.ZZValidator
import cn.solsarix.R
import cn.solsarix.databinding.ItemPurchaseVersionBinding
import cn.solsarix.entity.PurchaseVersionEntity
import cn.solsarix.util.MoneyUtil
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * 选择购车版本
 */
class PurchaseAdapter : ZZAdapter<PurchaseVersionEntity>() {
    override fun getViewHolderByViewType(view: View, viewType: Int): ZZViewHolder<PurchaseVersionEntity> {
        return PurchaseHolder(view)
    }

    /**
     * Null means no row is highlighted.
     */
    var selectIndex: Int? = null
    override fun getLayoutIdByViewType(viewType: Int): Int {
        return R.layout.item_purchase_version
    }

    inner class PurchaseHolder(itemView: View) : ZZViewHolder<PurchaseVersionEntity>(itemView) {
        lateinit var binding: ItemPurchaseVersionBinding

        override fun initView(view: View) {
            binding = ItemPurchaseVersionBinding.bind(view)
        }

        override fun updateView(position: Int, t: PurchaseVersionEntity?) {
            binding.layoutItem.isSelected = selectIndex?.run { position == selectIndex } ?: false
            t?.let {
                binding.nameTextView.text = it.name
                val type = object : TypeToken<ArrayList<String>>() {}.type
                // jsonFeatures is parsed by Gson into a list of strings, using the TypeToken for
                // the generic type.
                val featuresList = Gson().fromJson<ArrayList<String>>(t.jsonFeatures, type)
                val strBuffer = StringBuilder()
                if (ZZValidator.isNotEmpty(featuresList)) {
                    featuresList?.forEach {
                        strBuffer.append(" | ").append(it)
                    }
                    strBuffer.substring(2, strBuffer.length)
                }
                var describe = strBuffer.toString()
                // For example, ["A","B"] is built as " | A | B" and becomes "A | B". With no
                // features the text stays "".
                if (!ZZValidator.isEmpty(describe) && describe.length > 2) {
                    describe = describe.substring(3, describe.length)
                }
                binding.describeTextView.text = describe
                binding.priceTextView.text = MoneyUtil.getIntWithSymbol(it.basePrice)
            }
        }
    }
}
