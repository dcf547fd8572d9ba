/*
 * Single-choice list of cancel reasons. selectIndex holds the chosen row, and each holder checks
 * its box only when its position equals that index. Nothing here changes selectIndex, so callers
 * set it and refresh the list.
 */
package cn.solsarix.user

import android.view.View

import cn.elbedor.ui.adapter.ZZAdapter
import cn.elbedor.ui.adapter.ZZViewHolder
import cn.solsarix.R
import cn.solsarix.databinding.ItemCancelReasonBinding

class CancelReasonAdapter : ZZAdapter<CancelReasonBean>() {
	/**
	 * -1 means nothing is selected.
	 */
	var selectIndex: Int = -1// 选中下标
	
	/**
	 * Returns null when nothing is selected, otherwise the item at selectIndex.
	 */
	fun getSelectReason(): CancelReasonBean? {
		return if (selectIndex == -1){
			null
		}else{
			getItem(selectIndex)
		}
	}
	
	override fun getViewHolderByViewType(
		view: View,
		viewType: Int
	): ZZViewHolder<CancelReasonBean> {
		return CancelReasonHolder(view)
	}
	
	override fun getLayoutIdByViewType(viewType: Int): Int {
		return R.layout.item_cancel_reason
	}
	
	inner class CancelReasonHolder(itemView: View): ZZViewHolder<CancelReasonBean>(
		itemView) {
		lateinit var binding: ItemCancelReasonBinding
		
		override fun initView(view: View) {
			binding = ItemCancelReasonBinding.bind(view)
		}
		
		override fun updateView(position: Int, data: CancelReasonBean?) {
			binding.reasonCheckBox.text = data?.name
			// The checked state is recomputed on every bind, so a recycled row does not keep an
			// old check.
			binding.reasonCheckBox.isChecked = selectIndex == position
		}
	}
}
