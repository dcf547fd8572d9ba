/*
 * Binds each row of the gallery list, which holds one group of images, to a title and a horizontal
 * nested list whose cards are scaled by CardScaleHelper.
 */
package cn.solsarix.car.moudle.gallery

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.solsarix.car.R
import cn.solsarix.car.entity.GalleryImageEntity
import cn.solsarix.car.moudle.gallery.library.CardScaleHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class CarGalleryAdapter :
    BaseQuickAdapter<List<GalleryImageEntity>, BaseViewHolder>(R.layout.car_item_gallery_list) {

    override fun convert(holder: BaseViewHolder, item: List<GalleryImageEntity>) {
        // Reads the first image, so every group must be non-empty; the activity only adds
        // non-empty groups.
        holder.setText(R.id.txt_title, item[0].imageTypeName)
        val recyclerView = holder.getView<RecyclerView>(R.id.item_recycler_view)
        recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        // Each bind builds a new adapter from a mutable copy of the group.
        recyclerView.adapter = ItemAdapter(item.toMutableList())
        val scaleHelper = CardScaleHelper()
        scaleHelper.attachToRecyclerView(recyclerView)
    }
}
