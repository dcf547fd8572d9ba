/*
 * Binds an OrderProductEntity into the shared goods row layout for order screens, filling image,
 * name, quantity and a slash-joined SKU line, with both price views hidden.
 */
package cn.solsarix.mall.moudle.order

import android.graphics.Paint
import android.widget.TextView

import cn.elbedor.zzkit.ImageUrlUtil
import cn.elbedor.zzkit.ZZWebImage
import cn.solsarix.mall.R
import cn.solsarix.mall.entity.OrderProductEntity

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class MallOrderGoodsAdapter : BaseQuickAdapter<OrderProductEntity, BaseViewHolder>(R.layout.mall_item_goods) {
    override fun convert(holder: BaseViewHolder, item: OrderProductEntity) {
        val oldPriceTextView = holder.getView<TextView>(R.id.old_price_textView)
        oldPriceTextView.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or 1

        ZZWebImage.display(holder.getView(R.id.logo_imageView), ImageUrlUtil.getImageUrl(item.productImageKey))
        holder.setText(R.id.name_textView, item.productName)
        holder.setText(R.id.count_textView, "x${item.skuCount}")

        val builder = StringBuilder()
        // Same joining as the goods list, e.g. Red/XL; null skuProperties leaves the SKU line
        // blank.
        item.skuProperties?.forEach {
            if (builder.isNotEmpty()) {
                builder.append("/")
            }
            builder.append(it.propertyValue)
        }
        holder.setText(R.id.sku_textView, builder)

        // setGone with true hides both price views, so order rows show no price at all.
        holder.setGone(R.id.price_textView, true)
        holder.setGone(R.id.old_price_textView, true)
    }
}
