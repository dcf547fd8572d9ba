/*
 * Binds a LocationEntity row: name goes into the province text view and fullName into the area
 * text view of the location item layout.
 */
package cn.solsarix.find.post

import android.view.View
import cn.elbedor.ui.adapter.ZZViewHolder
import cn.solsarix.databinding.ItemDialogLocationBinding
import cn.solsarix.entity.LocationEntity

class TextHolder(view: View) : ZZViewHolder<LocationEntity>(view) {

    lateinit var binding: ItemDialogLocationBinding

    override fun initView(view: View) {
        binding = ItemDialogLocationBinding.bind(view)
    }

    override fun updateView(position: Int, t: LocationEntity?) {
        // A null item leaves the recycled row showing the text it last held.
        if (t != null) {
            binding.provinceTextView.text = t.name
            binding.areaTextView.text = t.fullName
        }
    }
}
