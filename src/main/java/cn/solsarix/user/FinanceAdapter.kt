/*
 * Shows one row per finance pre-review application with its number and a coloured status, and
 * opens the detail screen for a tapped row. The adapter registers itself as its own click
 * listener. FinanceHolder binds its views in initView before updateView fills them.
 */
package cn.solsarix.user

import android.graphics.Color
import android.view.View

import cn.elbedor.ui.adapter.OnItemClickListener
import cn.elbedor.ui.adapter.ZZAdapter
import cn.elbedor.ui.adapter.ZZViewHolder
import cn.solsarix.R
import cn.solsarix.databinding.ItemFinanceBusinessBinding
import cn.solsarix.entity.FinanceEntity

import com.blankj.utilcode.util.SpanUtils

class FinanceAdapter : ZZAdapter<FinanceEntity>(),OnItemClickListener {

    init {
        setMOnItemClickListener(this)
    }

    override fun getLayoutIdByViewType(viewType: Int): Int {
        return R.layout.item_finance_business
    }

    override fun getViewHolderByViewType(view: View, viewType: Int): ZZViewHolder<FinanceEntity> {
        return FinanceHolder(view)
    }

    inner class FinanceHolder(itemView:View) : ZZViewHolder<FinanceEntity>(itemView){

        /**
         * Assigned in initView, which has to run before updateView reads it.
         */
        lateinit var binding:ItemFinanceBusinessBinding

        override fun initView(view: View) {
            binding = ItemFinanceBusinessBinding.bind(view)
        }

        override fun updateView(position: Int, entity: FinanceEntity?) {
            entity?.run {
                binding.orderNumberTextView.text = "申请单号：${inquiryNo}"
                // The values 10 and 20 map to the two result labels; any other value, including
                // null, shows the in-review label.
                val status = when(inquiryStatus){
                    10->"不符合"
                    20->"符合"
                    else->"审核中"
                }
                binding.statusTextView.text = SpanUtils().append("预审状态：").append(status).setForegroundColor(Color.parseColor("#FF8928")).create()
            }
        }
    }

    override fun onItemClick(adapter: ZZAdapter<*>, view: View, position: Int) {
        val item = getItem(position)
        item?.let {
            // A missing inquiryNo is passed on as an empty string.
            FinanceDetailActivity.openActivity(view.context,it.inquiryNo?:"")
        }
    }
}
