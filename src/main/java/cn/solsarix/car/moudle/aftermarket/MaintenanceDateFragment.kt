package cn.solsarix.car.moudle.aftermarket

import cn.solsarix.baselibrary.base.BaseRealizeFragment
import cn.solsarix.car.databinding.CarMaintenanceDateFragmentBinding
import cn.solsarix.car.moudle.aftermarket.entity.OrderDateItemEntity

/**
 * One page listing the time slots of a single date.
 */
class MaintenanceDateFragment(private val list:List<OrderDateItemEntity>) :BaseRealizeFragment<CarMaintenanceDateFragmentBinding>() {
    private val  adapter=MaintenanceFragmentItemAdapter()
    override fun createViewBinding(): CarMaintenanceDateFragmentBinding {
        return CarMaintenanceDateFragmentBinding.inflate(layoutInflater);
    }

    override fun initViews() {
        viewBinding.recyclerView.adapter=adapter
        // Tapping a slot marks it selected and redraws the whole list to update the highlight.
        adapter.setOnItemClickListener { _, _, position ->
            adapter.selectedItem = position
            adapter.notifyDataSetChanged()
        }
        adapter.setList(list)
    }
    /**
     * Used by the dialog's confirm button to read this page's choice.
     */
    fun getSelectedEntity()=adapter.getSelectedEntity()
}
