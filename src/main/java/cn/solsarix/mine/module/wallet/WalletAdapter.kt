/*
 * Binds each rebate order to a row showing its status text, order number ("--" when null) and
 * overdue days, and wires the row's detail button to open RebateOrderDetailActivity for that
 * order.
 */
package cn.solsarix.mine.module.wallet

import android.content.Intent
import android.view.View
import cn.solsarix.mine.R
import cn.solsarix.mine.data.entity.RebateOrderDetailEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import java.io.Serializable

class WalletAdapter(val activity: WalletActivity) :
    BaseQuickAdapter<RebateOrderDetailEntity, BaseViewHolder>(R.layout.mine_item_wallet_car_over_time_rebate) {
    override fun convert(holder: BaseViewHolder, item: RebateOrderDetailEntity) {
        holder.setText(R.id.txt_rebate_status, item.orderStateText)
            .setText(R.id.txt_rebate_order_num, "补贴订单：\n${item.orderNumber ?: "--"}")
            .setText(R.id.txt_date_out, "该订单已超时${item.overtimeDay}天")
            .getView<View>(R.id.btn_see_detail).setOnClickListener {
                context.startActivity(
                    Intent(
                        context,
                        RebateOrderDetailActivity::class.java
                    ).apply {
                        // The whole entity travels in the intent under the key "detailData", which
                        // the detail screen must read with the same key.
                        putExtra("detailData", item as Serializable)
                    }
                )
            }
    }
}
