/*
 * Binds gallery entries to card items. Each new view passes through a single shared
 * CardAdapterHelper at create and bind time before its image is loaded. Tapping an image opens
 * CarGalleryPreviewActivity on that entry.
 */
package cn.solsarix.car.moudle.gallery

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cn.elbedor.ui.BaseApplication
import cn.solsarix.baselibrary.utils.ImageLoader
import cn.solsarix.car.R
import cn.solsarix.car.entity.GalleryImageEntity
import cn.solsarix.car.moudle.gallery.library.CardAdapterHelper
import java.io.Serializable

class ItemAdapter(
    var dataList: List<GalleryImageEntity>
) : RecyclerView.Adapter<GalleryViewHolder>() {
    private val mCardAdapterHelper = CardAdapterHelper()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GalleryViewHolder {
        val v =
            LayoutInflater.from(parent.getContext()).inflate(R.layout.car_item_gallery_inner_item, parent, false)
        // The helper sees the parent and the inflated view before the holder wraps it.
        mCardAdapterHelper.onCreateViewHolder(parent, v)
        return GalleryViewHolder(v)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: GalleryViewHolder, position: Int) {
        // The helper gets both the position and the total count, so it can treat items differently
        // by where they sit in the list.
        mCardAdapterHelper.onBindViewHolder(holder.itemView, position, getItemCount())

        // The `!!` relies on GalleryViewHolder having found img_item. The placeholder
        // icon_default_big covers loading and missing URLs.
        ImageLoader.loadImage(
            BaseApplication.INSTANCE, holder.imageView!!, dataList[position].imageUrl,
            R.mipmap.icon_default_big
        )
        holder.imageView?.setOnClickListener {

            holder.itemView.context.startActivity(
                Intent(holder.itemView.context, CarGalleryPreviewActivity::class.java)
                    .apply {

                        var bundle = Bundle()
                        // Passes the whole list rather than the tapped item, so the preview can
                        // page through every image. The keys must match those read in
                        // CarGalleryPreviewActivity.initData.
                        bundle.putSerializable("gallery_list", dataList as Serializable)
                        bundle.putInt("current_position", position)
                        putExtras(bundle)
                    })
        }
    }
}
