/*
 * Binds order entities to rows of the personal-center order list. The adapter gives every view
 * type the same layout and holder, and each holder fills the image, name, order kind, price,
 * attributes, order number and time from its item. The order status then decides which of two text
 * views appears. Unpaid orders get a pay action, paid intent orders get an upgrade action, paid
 * formal orders show a green status, and closed, refund or cancelled orders show the status text.
 * Delete, pay and upgrade clicks are passed with the row position to itemListener, so they do
 * nothing until the owner sets it.
 */
package cn.solsarix.user

import android.graphics.Color
import android.view.View
import cn.elbedor.ui.adapter.ZZAdapter
import cn.elbedor.ui.adapter.ZZViewHolder
import cn.elbedor.zzkit.ImageUrlUtil
import cn.elbedor.zzkit.ZZDate
import cn.elbedor.zzkit.ZZUtil
import cn.elbedor.zzkit.ZZValidator
import cn.elbedor.zzkit.ZZWebImage
import cn.solsarix.R
import cn.solsarix.databinding.ItemOrderBinding
import cn.solsarix.entity.OrderEntity
import com.blankj.utilcode.util.ColorUtils

//个人中心的订单列表
class OrderAdapter : ZZAdapter<OrderEntity>() {

    /**
     * Receives delete, pay and upgrade clicks by row position; while null, taps on those views are
     * ignored.
     */
    var itemListener: OnItemChildClickListener? = null

    /**
     * viewType is ignored, so every row inflates the same layout and gets an OrderHolder.
     */
    override fun getLayoutIdByViewType(viewType: Int): Int {
        return R.layout.item_order
    }

    override fun getViewHolderByViewType(view: View, viewType: Int): ZZViewHolder<OrderEntity> {
        return OrderHolder(view)
    }

    inner class OrderHolder(itemView: View) : ZZViewHolder<OrderEntity>(itemView) {
        lateinit var binding: ItemOrderBinding
        override fun initView(view: View) {
            // updateView reads this lateinit binding, so initView must have run on the view first
            // or the read throws.
            binding = ItemOrderBinding.bind(view)
        }

        override fun updateView(position: Int, item: OrderEntity?) {
            // A null item returns before touching any view, so the row keeps whatever an earlier
            // bind left on it.
            if (item == null) {
                return
            }
            // Without an image key a bundled placeholder is shown; otherwise the key is turned
            // into a URL and loaded with a listener that overrides nothing.
            if (ZZValidator.isEmpty(item.productImageKey)) {
                binding.iconImageView.setImageResource(R.mipmap.icon_default_order_car)
            } else {
                val imageUrl = ImageUrlUtil.getImageUrl(item.productImageKey)
                ZZWebImage.display(
                    binding.iconImageView, imageUrl,
                    object : ZZWebImage.ImageLoadingListener {})
            }

            // The listener captures the position of this bind and reports it on tap.
            binding.deleteImageView.setOnClickListener {
                itemListener?.onDelete(position)
            }

            binding.versionTextView.text = item!!.productName
            // A null bigOrder shows the intent label here, but in the PAID branch only false
            // offers upgrade, so null there falls to the green status.
            binding.orderTypeTextView.text = if (item!!.bigOrder == true) {
                "正式定"
            } else {
                "意向定"
            }

            binding.priceTextView.text = "¥" + item!!.price
            // An empty attribute list clears and hides the description; otherwise the attributes
            // are joined with " | " and shown.
            if (ZZValidator.isEmpty(item!!.productAttrs)) {
                binding.describeTextView.text = ""
                binding.describeTextView.visibility = View.GONE
            } else {
                val attrs = ZZUtil.list2StringWithSpit(item!!.productAttrs ?: ArrayList(), " | ")
                binding.describeTextView.text = attrs
                binding.describeTextView.visibility = View.VISIBLE
            }

            binding.orderNumberTextView.text = "订单号：" + item!!.sn
            // A missing createdTime falls back to the current clock, so such a row shows its bind
            // time.
            val time = item!!.createdTime ?: System.currentTimeMillis()
            binding.timeTextView.text = ZZDate.getTime("yyyy/MM/dd HH:mm:ss", time)
            //订单状态文本
            binding.orderStatusTextView.text = item!!.statusText

            val status = OrderEntity.getStatus(item!!.status)

            // Holders are reused, so both views are hidden and the status colour reset on every
            // bind, and each branch turns on only what it needs; statuses in the else branch leave
            // both hidden.
            binding.orderStatusTextView.visibility = View.GONE
            binding.orderOperationTextView.visibility = View.GONE

            binding.orderStatusTextView.setTextColor(ColorUtils.getColor(R.color.text_hint_black))
            when (status) {
                OrderEntity.OrderStatus.NOT_PAID -> {
                    binding.orderOperationTextView.visibility = View.VISIBLE
                    binding.orderOperationTextView.text = "去支付"
                    binding.orderOperationTextView.setOnClickListener {
                        itemListener?.onPay(position)
                    }
                }
                OrderEntity.OrderStatus.CLOSED -> {
                    binding.orderStatusTextView.visibility = View.VISIBLE
                }
                OrderEntity.OrderStatus.REFUND_APPLIED -> {
                    binding.orderStatusTextView.visibility = View.VISIBLE
                }
                OrderEntity.OrderStatus.REFUNDED -> {
                    binding.orderStatusTextView.visibility = View.VISIBLE
                }
                OrderEntity.OrderStatus.REFUNDED_FAIL -> {
                    binding.orderStatusTextView.visibility = View.VISIBLE
                }
                OrderEntity.OrderStatus.CANCELLED -> {
                    binding.orderStatusTextView.visibility = View.VISIBLE
                }
                OrderEntity.OrderStatus.PAID -> {   //已付款
                    //意向定 可以去升级  正式定不能
                    if (item!!.bigOrder == false) {
                        binding.orderOperationTextView.visibility = View.VISIBLE
                        binding.orderOperationTextView.text = "去升级"
                        binding.orderOperationTextView.setOnClickListener {
                            itemListener?.onUpgrade(position)
                        }
                    } else {
                        binding.orderStatusTextView.visibility = View.VISIBLE
                        binding.orderStatusTextView.setTextColor(Color.parseColor("#10A91B"))
                    }
                  
                }
                else -> {
                }
            }
        }


    }
}
