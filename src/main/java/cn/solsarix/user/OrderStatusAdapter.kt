/*
 * Renders a vertical timeline of order status entries, where each row shows a status icon, status
 * text, description and time. The first row is highlighted and the last row's divider is hidden.
 * The adapter supplies a single view type, inflating its layout and handing it to the inner
 * holder. The holder binds the view once, then restyles and refills it on every update, so each
 * branch sets both states of whatever it changes.
 */
package cn.solsarix.user

import android.view.View
import cn.elbedor.ui.adapter.ZZAdapter
import cn.elbedor.ui.adapter.ZZViewHolder
import cn.elbedor.zzkit.ZZDate
import cn.elbedor.zzkit.ZZWebImage
import cn.solsarix.R
import cn.solsarix.databinding.ItemOrderStatusBinding
import cn.solsarix.entity.OrderStatus
import cn.solsarix.entity.OrderStatusEntity
import com.blankj.utilcode.util.ColorUtils

class OrderStatusAdapter : ZZAdapter<OrderStatusEntity>() {
    override fun getViewHolderByViewType(view: View, viewType: Int): ZZViewHolder<OrderStatusEntity> {
        return OrderStatusHolder(view)
    }

    override fun getLayoutIdByViewType(viewType: Int): Int {
        return R.layout.item_order_status
    }

    /**
     * Inner so that updateView can read the adapter's itemCount to detect the last row.
     */
    inner class OrderStatusHolder(itemView: View) : ZZViewHolder<OrderStatusEntity>(itemView) {
        lateinit var binding: ItemOrderStatusBinding
        override fun initView(view: View) {
            binding = ItemOrderStatusBinding.bind(view)
        }

        override fun updateView(position: Int, entity: OrderStatusEntity?) {

            // Row 0 is styled as the current status, with an orange circle background and color
            // black63, while every other row gets the gray circle and black6a. Both cases are set
            // every time because holders are recycled.
            val color = if (position == 0) {
                binding.statusImageView.setBackgroundResource(R.drawable.shape_circle_orange)
                ColorUtils.getColor(R.color.black63)
            } else {
                binding.statusImageView.setBackgroundResource(R.drawable.shape_circle_gray)
                ColorUtils.getColor(R.color.black6a)
            }

            binding.statusTextView.setTextColor(color)
            binding.timeTextView.setTextColor(color)
            binding.describeTextView.setTextColor(color)

            // INVISIBLE rather than GONE keeps the divider's space, so the last row lays out like
            // the others; with three items, only position 2 hides it.
            binding.dividerLayout.visibility = if (position == itemCount - 1) View.INVISIBLE else View.VISIBLE

            binding.statusTextView.text = entity?.statusText
            binding.describeTextView.text = entity?.description
            // A missing time, or a missing entity, falls back to the moment of binding, so the
            // time field is always filled.
            val current = entity?.time ?: System.currentTimeMillis()
            // The pattern uses HH, a 24-hour field, so 14:05 on 3 March shows
            // as "3/3 14:05".
            binding.timeTextView.text = ZZDate.getTime("M/d HH:mm", current)

            // A null entity or status code is looked up as "ToBePaid". Several statuses share an
            // icon, and any status not listed falls to the generic production icon.
            val drawable = when (OrderStatus.getOrderStatus(entity?.statusCode ?: "ToBePaid")) {
                OrderStatus.待审批 -> R.mipmap.icon_order_status_shenhe
                OrderStatus.已驳回 -> R.mipmap.icon_order_status_production_back
                OrderStatus.审批中 -> R.mipmap.icon_order_status_shenhe
                OrderStatus.已通过 -> R.mipmap.icon_order_status_confirm
                OrderStatus.待交车 -> R.mipmap.icon_order_status_production_delivery
                OrderStatus.已取消 -> R.mipmap.icon_order_status_cancel
                OrderStatus.订单退货 -> R.mipmap.icon_order_status_production_back
                OrderStatus.待支付 -> R.mipmap.icon_to_be_paid_money
                OrderStatus.退款中 -> R.mipmap.icon_to_be_paid_money
                OrderStatus.车辆网已开通 -> R.mipmap.icon_order_status_production_delivery
                OrderStatus.交车完成 -> R.mipmap.icon_order_status_production_delivery
                OrderStatus.交易完成 -> R.mipmap.icon_order_status_confirm
                OrderStatus.已关闭 -> R.mipmap.icon_order_status_cancel
                OrderStatus.发运中 -> R.mipmap.icon_order_status_car
                OrderStatus.退款失败 -> R.mipmap.icon_order_status_cancel
                OrderStatus.退款审核中 -> R.mipmap.icon_order_status_shenhe
                OrderStatus.权益已使用 -> R.mipmap.icon_order_status_confirm
                OrderStatus.订金已支付 -> R.mipmap.icon_to_be_paid_money
                OrderStatus.部分退款 -> R.mipmap.icon_to_be_paid_money
                OrderStatus.不需要支付 -> R.mipmap.icon_to_be_paid_money
                else -> R.mipmap.icon_order_status_production
            }
            ZZWebImage.display(binding.statusImageView, drawable)
        }

    }


}
