/*
 * Binds a ProductEntity into each row of the mall goods list: the logo comes from the image key,
 * name and quantity are set, property values form one SKU line, and the price is shown in RMB or
 * points by currency code.
 */
package cn.solsarix.mall.moudle.order

import android.graphics.Paint
import android.widget.TextView
import androidx.core.view.isVisible

import cn.elbedor.zzkit.ImageUrlUtil
import cn.elbedor.zzkit.ZZWebImage
import cn.solsarix.mall.R
import cn.solsarix.mall.entity.ProductEntity

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class MallGoodsAdapter : BaseQuickAdapter<ProductEntity, BaseViewHolder>(R.layout.mall_item_goods) {
    override fun convert(holder: BaseViewHolder, item: ProductEntity) {
        val oldPriceTextView = holder.getView<TextView>(R.id.old_price_textView)
        // Assigns the paint flags outright to turn on strike-through; the view is then hidden for
        // every row anyway.
        oldPriceTextView.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or 1
        oldPriceTextView.isVisible =  false

        ZZWebImage.display(holder.getView(R.id.logo_imageView), ImageUrlUtil.getImageUrl(item.imageKey))
        holder.setText(R.id.name_textView, item.name)
        holder.setText(R.id.count_textView, "x${item.count}")

        // Joins property values with a slash, e.g. Red and XL give Red/XL; a null or empty list
        // leaves the SKU line blank.
        val builder = StringBuilder()
        item.properties?.forEach {
            if (builder.isNotEmpty()) {
                builder.append("/")
            }
            builder.append(it.propertyValue)
        }
        holder.setText(R.id.sku_textView, builder)

        // currency 0 is RMB, anything else is shown as points
        holder.setText(R.id.price_textView, if (item.priceCurrency == 0) {
            // RMB uses two decimals, e.g. 12.5 gives ¥ 12.50; points are cut to a whole number,
            // e.g. 99.9 gives 99积分, and a null price gives 0积分.
            String.format("¥ %.2f", item.price)
        } else {
            "${item.price?.toDouble()?.toLong() ?: 0}积分"
        })
    }
}
