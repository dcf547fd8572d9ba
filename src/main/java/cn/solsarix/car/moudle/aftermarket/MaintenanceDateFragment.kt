/*
 * Shows one date's reservable slots in a list and keeps track of which row was tapped. The slots
 * arrive through the constructor and are also stored in the arguments. onCreate reads them back
 * from the arguments, so a fresh and a recreated page take the same path. initViews binds them to
 * the list adapter. The dialog reads the current choice through getSelectedEntity.
 */
package cn.solsarix.car.moudle.aftermarket

import android.os.Bundle
import cn.solsarix.baselibrary.base.BaseRealizeFragment
import cn.solsarix.car.databinding.CarMaintenanceDateFragmentBinding
import cn.solsarix.car.moudle.aftermarket.entity.OrderDateItemEntity

class MaintenanceDateFragment() :BaseRealizeFragment<CarMaintenanceDateFragmentBinding>() {
    private var list: List<OrderDateItemEntity> = emptyList()

    constructor(list: List<OrderDateItemEntity>) : this() {
        // The slots ride in the arguments, so a page the pager's fragment manager recreates shows them again.
        arguments = Bundle().apply { putSerializable("list", ArrayList(list)) }
        this.list = list
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        @Suppress("UNCHECKED_CAST")
        list = requireArguments().getSerializable("list") as List<OrderDateItemEntity>
    }

    private val  adapter=MaintenanceFragmentItemAdapter()
    override fun createViewBinding(): CarMaintenanceDateFragmentBinding {
        return CarMaintenanceDateFragmentBinding.inflate(layoutInflater);
    }

    override fun initViews() {
        viewBinding.recyclerView.adapter=adapter
        adapter.setOnItemClickListener { _, _, position ->
            adapter.selectedItem = position
            adapter.notifyDataSetChanged()
        }
        adapter.setList(list)
    }
    /**
     * This delegates to the adapter, which resolves the selection held in selectedItem.
     */
    fun getSelectedEntity()=adapter.getSelectedEntity()
}
