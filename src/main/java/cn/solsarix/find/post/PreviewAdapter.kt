/*
 * Adapter for the images attached to a post, where an entry with isAdd set shows the add icon.
 * Each holder binds its layout once in initView, and updateView picks between the add icon, an
 * uploaded image loaded by url, or a local file by path that can be removed.
 */
package cn.solsarix.find.post

import android.view.View
import cn.elbedor.ui.adapter.ZZAdapter
import cn.elbedor.ui.adapter.ZZViewHolder
import cn.elbedor.zzkit.ImageUrlUtil
import cn.elbedor.zzkit.ZZValidator
import cn.elbedor.zzkit.ZZWebImage
import cn.solsarix.R
import cn.solsarix.databinding.ItemFindImageBinding
import cn.solsarix.entity.PreviewImageEntity

class PreviewAdapter: ZZAdapter<PreviewImageEntity>() {

    override fun getViewHolderByViewType(
        itemView: View,
        viewType: Int
    ): ZZViewHolder<PreviewImageEntity> {
        return PreviewHolder(itemView)
    }

    override fun getLayoutIdByViewType(viewType: Int): Int {
        return R.layout.item_find_image
    }

    inner class PreviewHolder constructor(itemView: View): ZZViewHolder<PreviewImageEntity>(itemView) {

        lateinit var binding: ItemFindImageBinding

        override fun initView(view: View) {
            binding = ItemFindImageBinding.bind(view)
        }

        override fun updateView(position: Int, t: PreviewImageEntity?) {
            t ?: return

            if (t.isAdd) {
                binding.deleteImageView.visibility = View.GONE
                ZZWebImage.display(binding.previewImageView, R.mipmap.icon_publish_add)
            } else {
                // Items with a non-empty url get no delete button; only local items can be removed
                // here.
                if (ZZValidator.isNotEmpty(t.url)) {
                    binding.deleteImageView.visibility = View.GONE
                    ZZWebImage.display(binding.previewImageView, ImageUrlUtil.getImageUrl(t.url))
                } else {
                    binding.deleteImageView.visibility = View.VISIBLE
                    ZZWebImage.display(binding.previewImageView, t.path)

                    // Removing an image keeps a trailing add entry: if the last remaining item is
                    // not the add entry, one is appended, then the whole list is redrawn. The
                    // removal uses the position captured when this row was bound.
                    binding.deleteImageView.setOnClickListener {
                        list!!.removeAt(position)
                        if (!list!!.last().isAdd) {
                            list!!.add(PreviewImageEntity(isAdd = true))
                        }
                        notifyDataSetChanged()
                    }
                }
            }
        }
    }
}
