/*
 * Shows the user's agreements grouped by order: each order row holds a nested list of its rights,
 * and tapping a right opens AgreementDetailActivity with that right's name and description.
 */
package cn.solsarix.mine.adapter

import androidx.recyclerview.widget.RecyclerView
import cn.solsarix.mine.AgreementDetailActivity
import cn.solsarix.mine.R
import cn.solsarix.mine.data.entity.AgreementBean
import cn.solsarix.mine.data.entity.MyAgreementBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class MyAgreementAdapter() :
    BaseQuickAdapter<MyAgreementBean, BaseViewHolder>(R.layout.mine_agreement_item_layout) {

    override fun convert(holder: BaseViewHolder, item: MyAgreementBean) {
        val recycler = holder.getView<RecyclerView>(R.id.item_recycler_view)
        // A fresh adapter is built on every bind, so a recycled row never keeps the previous
        // order's rights or click handler.
        val adapter = AgreementItemAdapter(item.rights)
        adapter.setOnItemClickListener { ada, _, position ->
            val bean = ada.data[position] as AgreementBean
            AgreementDetailActivity.launch(bean.rightName, bean.rightDes)
        }
        recycler.adapter = adapter
        holder.setText(R.id.txt_order_num, "订单编号：" + item.orderNo)
    }
}
