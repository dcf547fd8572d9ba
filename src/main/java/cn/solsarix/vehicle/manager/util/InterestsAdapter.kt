/*
 * Binds each ListDTO to an item_interest_detail_layout row. The row's title is rightTypeName, and
 * its container holds one inflated text row for each entry in rights. Padding depends on the
 * item's index, so even and odd items get their 4dp inner gap on opposite sides.
 * createItemTextView normalizes full-width brackets and starts a new line before each one.
 */
package cn.solsarix.vehicle.manager.util

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import cn.solsarix.R
import cn.solsarix.baselibrary.utils.UIUtils
import cn.solsarix.view.InterestsBean

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class InterestsAdapter(dataList: MutableList<InterestsBean.ValueDTO.ListDTO>) :
        BaseQuickAdapter<InterestsBean.ValueDTO.ListDTO, BaseViewHolder>(
                R.layout.item_interest_detail_layout,
                dataList
        ) {
    override fun convert(holder: BaseViewHolder, item: InterestsBean.ValueDTO.ListDTO) {
        // indexOf returns the first equal element. With duplicate items, two rows can therefore
        // get the same position and the same padding.
        var position = this.data.indexOf(item)

        val layoutRootView = holder.getView<LinearLayout>(R.id.layout_root_view)

        // An even index gets 15dp top and 4dp right padding. An odd index gets 4dp left and 15dp
        // top, so index 3 is padded on its left.
        if (position % 2 == 0) {
            layoutRootView.setPadding(
                    0,
                    UIUtils.dip2px(context, 15f),
                    UIUtils.dip2px(context, 4f),
                    0
            )
        } else {
            layoutRootView.setPadding(
                    UIUtils.dip2px(context, 4f),
                    UIUtils.dip2px(context, 15f),
                    0,
                    0
            )
        }
        holder.setText(R.id.txt_interest_name, item.rightTypeName)
        val layoutInterestsContainer = holder.getView<LinearLayout>(R.id.layout_interest_container)
        // Holders are reused, so the previous item's rows are cleared before this item's rights
        // are added.
        layoutInterestsContainer.removeAllViews()
        item.rights.forEach {
            layoutInterestsContainer.addView(createItemTextView(it.rightName))
        }
    }

    private fun createItemTextView(txt: String): View {
        val inflate = LayoutInflater.from(context).inflate(R.layout.item_interest_detail_list, null, false)
        // For example, "A（B）" first becomes "A(B)" and then "A\n(B)", so each bracketed part
        // starts on its own line.
        val formatEquipmentStr =  txt.replace("（", "(", true).replace("）", ")", true)
        val newText = formatEquipmentStr.replace("(", "\n(", false)
        inflate.findViewById<TextView>(R.id.txt_name).text = newText
        return inflate
    }
}
