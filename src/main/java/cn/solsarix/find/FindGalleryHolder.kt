/*
 * Shows up to three quick entries of a FindGalleryEntity as a grid inside one list row. updateView
 * sizes a GridLayoutManager to the entry count, capped at three, and hands the entries to the
 * inner GalleryAdapter, which also caps its item count at three. Each GalleryHolder loads the
 * entry's image and name. The row listens to the inner adapter, and both taps and long taps pass
 * the entry to BannerClickUtil.onClick.
 */
package cn.solsarix.find

import android.view.View

import androidx.recyclerview.widget.GridLayoutManager

import cn.elbedor.ui.adapter.OnItemClickListener
import cn.elbedor.ui.adapter.ZZAdapter
import cn.elbedor.ui.adapter.ZZViewHolder
import cn.elbedor.zzkit.ImageUrlUtil
import cn.elbedor.zzkit.ZZWebImage
import cn.solsarix.R
import cn.solsarix.databinding.ItemFindCarGalleryBinding
import cn.solsarix.databinding.ItemFindQuickGalleryBinding
import cn.solsarix.entity.FindEntity
import cn.solsarix.entity.FindGalleryEntity
import cn.solsarix.entity.QuickEntryEntity
import cn.solsarix.util.BannerClickUtil

class FindGalleryHolder(itemView: View) : ZZViewHolder<FindEntity>(itemView),
    OnItemClickListener {

    lateinit var binding: ItemFindCarGalleryBinding
    var adapter: GalleryAdapter? = null

    override fun initView(view: View) {
        adapter = GalleryAdapter()
        binding = ItemFindCarGalleryBinding.bind(view)
        adapter?.setMOnItemClickListener(this)
        binding.galleryRecyclerView.adapter = adapter
        // Removing the item animator keeps setList from animating rows each time the row is
        // rebound.
        binding.galleryRecyclerView.itemAnimator = null
    }

    override fun updateView(position: Int, entity: FindEntity?) {
        if (entity is FindGalleryEntity) {
            // The column count matches the entry count up to three: 2 entries give 2 columns, 5
            // give 3. quickEntries must be non-null here.
            val count = if (entity.quickEntries!!.size < 3) entity.quickEntries!!.size else 3
            // The layout manager is replaced on every bind so the column count follows the entity
            // now bound.
            binding.galleryRecyclerView.layoutManager = GridLayoutManager(itemView.context, count)
            adapter?.setList(entity.quickEntries!!.toMutableList())
        }
    }

    inner class GalleryAdapter : ZZAdapter<QuickEntryEntity>() {
        override fun getItemCount(): Int {
            // Only the first three entries are shown even when more arrive, so the grid never
            // grows beyond one row.
            return super.getItemCount().coerceAtMost(3)
        }

        override fun getLayoutIdByViewType(viewType: Int): Int {
            return R.layout.item_find_quick_gallery
        }

        override fun getViewHolderByViewType(
            view: View,
            viewType: Int
        ): ZZViewHolder<QuickEntryEntity> {
            return GalleryHolder(view)
        }

    }

    inner class GalleryHolder(itemView: View) :
        ZZViewHolder<QuickEntryEntity>(itemView) {

        lateinit var binding: ItemFindQuickGalleryBinding

        override fun initView(view: View) {
            binding = ItemFindQuickGalleryBinding.bind(view)
        }

        override fun updateView(position: Int, entity: QuickEntryEntity?) {
            ZZWebImage.display(binding.btnSeeDetail, ImageUrlUtil.getImageUrl(entity?.imageKey))
            binding.nameTextView.text = entity?.name
        }

    }

    override fun onItemClick(adapter: ZZAdapter<*>, view: View, position: Int) {
        val item = adapter.getItem(position)
        // Type 99 sends androidValue as the target value, and every other type sends value.
        if ((item != null) && (item is QuickEntryEntity)) {
            BannerClickUtil.onClick(
                    view.context,
                    item.type,
                    if ((item.type == 99)) item.androidValue else item.value,
                    item.name
            )
        }
    }

    /**
     * A long press does the same thing as a tap.
     */
    override fun onItemLongClick(adapter: ZZAdapter<*>, view: View, position: Int) {
        val item = adapter.getItem(position)
        if ((item != null) && (item is QuickEntryEntity)) {
            BannerClickUtil.onClick(
                    view.context,
                    item.type,
                    if ((item.type == 99)) item.androidValue else item.value,
                    item.name
            )
        }
    }
}
