/*
 * RecyclerView adapter for fee rows. Each row is an ItemPriceInfoView built in code and bound to
 * one PriceInfoViewModel. setValue only appends rows.
 */
package cn.solsarix.service.module.price

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cn.solsarix.baselibrary.base.BaseViewHolder

class FeeAdapter : RecyclerView.Adapter<BaseViewHolder>() {

    private val list: ArrayList<PriceInfoViewModel> by lazy {
        arrayListOf<PriceInfoViewModel>()
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // A view created in code has no layout params, so full width and wrap-content height are
        // set here.
        val layoutParams = RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.MATCH_PARENT,
            RecyclerView.LayoutParams.WRAP_CONTENT
        )

        return BaseViewHolder(ItemPriceInfoView(parent.context).apply {
            this.layoutParams = layoutParams
        })
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        holder.bind(list[position])
    }

    override fun getItemCount() = list.size


    /**
     * Appends rather than replaces. With 3 rows present and 2 added, it notifies an insertion at
     * positions 3–4.
     */
    fun setValue(infos: ArrayList<PriceInfoViewModel>) {
        val size = list.size
        list.addAll(infos)
        notifyItemRangeInserted(size, infos.size)
    }


}
