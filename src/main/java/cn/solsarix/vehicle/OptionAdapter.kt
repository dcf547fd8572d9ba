/*
 * Lists purchase options, and each row shows the option's image and name plus one checkbox line
 * per SKU. Checked state is stored on each SKU's tmpChecked. The optionSkuList shared through the
 * constructor is kept in step with it, so each SKU that has been shown appears there once if
 * checked and not at all otherwise. Each toggle reports a price change through PriceChangeListener
 * and then redraws every row. updateCheckedItem copies checked flags from another OptionEntity
 * onto SKUs with matching codes.
 */
package cn.solsarix.vehicle

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import cn.elbedor.ui.adapter.ZZAdapter
import cn.elbedor.ui.adapter.ZZViewHolder
import cn.elbedor.zzkit.display
import cn.elbedor.zzkit.getImageUrl
import cn.solsarix.R
import cn.solsarix.baselibrary.utils.UIUtils
import cn.solsarix.databinding.ItemPurchaseCarOptionBinding
import cn.solsarix.entity.OptionEntity
import cn.solsarix.entity.OptionSkuListEntity

class OptionAdapter(var priceChangeListener: PriceChangeListener, var optionSkuList: MutableList<OptionSkuListEntity>) : ZZAdapter<OptionEntity>() {
    override fun getViewHolderByViewType(view: View, viewType: Int): ZZViewHolder<OptionEntity> {
        // The holder's listener only forwards price changes to the adapter-level listener.
        return OptionHolder(view, optionSkuList, object :PriceChangeListener{
            override fun onPriceChange(price: Double) {
                priceChangeListener?.onPriceChange(price)

            }
        })
    }

    var selectedIndex : Int = -1

    fun getSelectedItem() : OptionEntity?{
        return getItem(selectedIndex)
    }

    fun updateCheckedItem(result: OptionEntity) {
        // SKUs are matched by code across every option, so a code that appears in several options
        // gets the same flag in each.
        result?.skuList?.forEach { selectedSku ->
            list?.forEach { option ->
                option.skuList?.forEach { sku ->
                    if (selectedSku.code == sku.code) {
                        sku.tmpChecked = selectedSku.tmpChecked
                    }
                }
            }
        }
        notifyDataSetChanged()
    }

    override fun getLayoutIdByViewType(viewType: Int): Int {
        return R.layout.item_purchase_car_option
    }

    inner class OptionHolder(itemView: View,  var optionSkuList: MutableList<OptionSkuListEntity>, var priceListener: PriceChangeListener? = null) : ZZViewHolder<OptionEntity>(itemView) {
        lateinit var binding: ItemPurchaseCarOptionBinding

        override fun initView(view: View) {
            binding = ItemPurchaseCarOptionBinding.bind(view)
        }

        override fun updateView(position: Int, t: OptionEntity?) {
            binding.imgItemOption.display(getImageUrl(t?.imageKey), R.mipmap.icon_default_small)
            binding.txtOptionName.text = t?.name

            var skuList = t?.skuList
            // Holder views are reused for other rows, so old SKU lines are removed before the new
            // ones are added.
            binding.layoutItemContainer.removeAllViews()

            // Copies the parent option's image key, code and name onto each SKU, so entries in
            // optionSkuList carry their option's details.
            skuList?.forEach {
                it.tmpImageUrl = t?.imageKey
                it.productCode = t?.code
                it.productName = t?.name
            }
            // A divider goes before every SKU line, and the first one is then dropped. For
            // example, 3 SKUs give 6 views, which become 5, with dividers only between lines.
            skuList?.forEach {
                binding.layoutItemContainer.addView(createDivider())
                binding.layoutItemContainer.addView(createOptionView(it))
            }
            // 去掉第一条分隔线
            if (binding.layoutItemContainer.childCount > 0)
                binding.layoutItemContainer.removeViewAt(0)
        }

        private fun createOptionView(bean: OptionSkuListEntity): View {
            val view = LayoutInflater.from(itemView.context).inflate(R.layout.item_purchase_car_option_second, null, false)
            val nameView = view.findViewById<TextView>(R.id.txt_item_option_name)
            val priceView = view.findViewById<TextView>(R.id.txt_option_price)
            val btnCheckBox = view.findViewById<CheckBox>(R.id.check_select)
            nameView.text = bean.name
            priceView.text = "¥ ${bean.price}"
            // A null tmpChecked is shown as unchecked.
            btnCheckBox.isChecked = bean.tmpChecked ?: false
            // Syncs the shared list with the stored state when the row is bound. This runs before
            // the listener is attached, so binding reports no price change.
            updateSelectData(bean, btnCheckBox.isChecked)
            btnCheckBox.setOnCheckedChangeListener { buttonView, isChecked ->
                bean.tmpChecked = isChecked
                updateSelectData(bean, isChecked)
                val price = bean.price ?: 0.0
                // The sign gives the direction of the change. For example, unchecking a SKU priced
                // 1200.0 sends -1200.0, and a null price sends 0.0.
                priceListener?.onPriceChange(if (!isChecked) -price else price)
                notifyDataSetChanged()
            }
            return view
        }

        private fun createDivider(): View {
            val view = View(itemView.context)
            // The divider is 1dp tall and has 16dp margins at the start and end.
            val height = UIUtils.dip2px(itemView.context, 1.0f)
            val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height)
            params.marginStart = UIUtils.dip2px(itemView.context, 16.0f)
            params.marginEnd = UIUtils.dip2px(itemView.context, 16.0f)
            view.layoutParams = params
            view.setBackgroundColor(Color.parseColor("#D5D5D5"))
            return view
        }

        /**
         * 更新当前选中的配置
         * @bean更新的数据
         */
        fun updateSelectData(bean: OptionSkuListEntity, add: Boolean) {
            //1删除
            for (i in optionSkuList.size - 1 downTo 0)
                // Every entry with this code is removed and at most one is added back, so a code
                // never appears twice in the list.
                if (optionSkuList[i].code == bean.code)
                    optionSkuList.removeAt(i)//remove的时候要从后面开始
            //2 添加
            if (add)
                optionSkuList.add(bean)
        }
    }
}
