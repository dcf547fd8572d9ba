/*
 * Binds one RecordInfoBean to a record row through data binding. initView must run first, because
 * it creates the binding. updateView then hands each non-null bean to that binding as listModel
 * and leaves the row as it was when the bean is null.
 */
package cn.solsarix.car.record

import android.view.View

import cn.elbedor.ui.adapter.ZZViewHolder
import cn.solsarix.car.databinding.CarItemListRecordBinding

class RecordHolder(itemView: View) : ZZViewHolder<RecordInfoBean>(itemView) {

    lateinit var binding: CarItemListRecordBinding

    override fun initView(view: View) {
        binding = CarItemListRecordBinding.bind(view)
    }

    override fun updateView(position: Int, t: RecordInfoBean?) {
        t?.let {
            binding.listModel = it
        }
    }

}
