/*
 * Binds each CommodityEntity to a grid item showing its name, its price as a whole number, its
 * struck-through market price, a product image and an out-of-stock marker.
 */
package cn.solsarix.mall.moudle.commodity

import android.graphics.Paint
import android.widget.ImageView
import android.widget.TextView

import cn.solsarix.baselibrary.utils.ImageGetUtils
import cn.solsarix.baselibrary.utils.ImageLoader
import cn.solsarix.mall.R
import cn.solsarix.mall.entity.CommodityEntity

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class CommodityAdapter :
    BaseQuickAdapter<CommodityEntity, BaseViewHolder>(R.layout.mall_commodity_grid_item) {

    override fun convert(holder: BaseViewHolder, item: CommodityEntity) {
        holder.setText(R.id.txt_commodity_name,item.name)
        // A null price falls back to "0.0", and the text is parsed as a double and truncated to an
        // int, so "19.9" shows as 19.
        holder.setText(R.id.txt_prince, "${item.price?:"0.0"}".toDouble().toInt().toString())
        holder.setText(R.id.txt_original_price, "原价¥${item.marketPrice}")

        holder.getView<TextView>(R.id.txt_original_price).also {
            // Assigning the flags replaces the paint's existing flags, leaving only strike-through
            // and anti-aliasing.
            it.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
        }

        ImageLoader.loadCornerImageCenterCrop(context, holder.getView<ImageView>(R.id.img_commodity),
            ImageGetUtils.getImageUrl(item.imageKeys),1f)

        // Out-of-stock marker is shown only when the stock is known to be zero
        holder.setGone(R.id.imgEmpty, item.currentStock!=0?:true)
    }
}
