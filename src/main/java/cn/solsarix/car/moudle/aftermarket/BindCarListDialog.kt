/*
 * Shows a bottom sheet that lists the user's bound vehicles and passes the chosen vehicle's name
 * and VIN to a CarSelectListener. initView sets up the adapter, observes bindCarListLiveData from
 * a ViewModel scoped to this dialog, and then requests the list. The observer either fills the
 * adapter or leaves the loading view up with a message. Tapping a row only moves the adapter's
 * selectedItem, and nothing is reported until confirm is pressed, which calls the listener and
 * then dismisses.
 */
package cn.solsarix.car.moudle.aftermarket

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import cn.elbedor.zzkit.ZZValidator
import cn.solsarix.baselibrary.network.data.BaseResult
import cn.solsarix.baselibrary.utils.OnShakeClickListener
import cn.solsarix.baselibrary.view.BottomDialogFragment
import cn.solsarix.baselibrary.view.LoadingStatus
import cn.solsarix.car.R
import cn.solsarix.car.data.CarControlViewModel
import cn.solsarix.car.databinding.CarMaintenanceServiceDialogBinding
import cn.solsarix.car.entity.VehicleInfoRespEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class BindCarListDialog() : BottomDialogFragment<CarMaintenanceServiceDialogBinding>() {
    // Not kept in the arguments: a dialog the system recreates has none, so its host is not told.
    var listener: CarSelectListener? = null

    /**
     * Callers create the dialog through this constructor; act is a base-class field that is set
     * only here, so it is also absent after a no-arg recreation.
     */
    constructor(act: FragmentActivity, listener: CarSelectListener?) : this() {
        this.act = act
        this.listener = listener
    }

    /**
     * Scoped to this dialog rather than to the activity, and created on first use in initView.
     */
    private val carViewModel by lazy { ViewModelProvider(this).get(CarControlViewModel::class.java) }
    override fun createViewBinding():CarMaintenanceServiceDialogBinding = CarMaintenanceServiceDialogBinding.inflate(layoutInflater)
    override fun initView() {
        viewBinding.txtTitle.text = "选择您需要维保的车辆"
        val adapter = ItemAdapter().apply {
            // Every row is rebound so the row that was highlighted before also clears its selected
            // state.
            setOnItemClickListener { _, _, position ->
                selectedItem = position
                notifyDataSetChanged()
            }
        }
        viewBinding.recyclerView.adapter = adapter
        carViewModel.bindCarListLiveData.observe(this) {
            // A null payload, empty records and any non-success result each keep the loading view
            // with their own message; only a non-empty list hides it and fills the adapter.
            when (it) {
                is BaseResult.Success -> {
                    val data = it.data
                    if (data != null) {
                        if (ZZValidator.isEmpty(data.records)) {
                            viewBinding.loadingView.setStatus(LoadingStatus.ShowText)
                            viewBinding.loadingView.setText("你名下还没有车辆,请购车后再试")
                        } else {
                            viewBinding.loadingView.visibility=View.GONE
                            adapter.setList(data.records)
                        }
                    } else {
                        viewBinding.loadingView.setStatus(LoadingStatus.ShowText)
                        viewBinding.loadingView.setText("数据异常,请稍后再试")
                    }
                }
                else->{
                    viewBinding.loadingView.setStatus(LoadingStatus.ShowText)
                    viewBinding.loadingView.setText("网络异常,请稍后再试")
                }
            }
        }
        // Requested after the observer is registered, so the result goes through the branches
        // above.
        carViewModel.getBindCarList()
        viewBinding.btnConfirm.setOnClickListener(object :OnShakeClickListener(){
            override fun onControlClick(view: View) {
                // Because selectedItem starts at 0, the first vehicle is reported even if no row
                // was tapped; with an empty list both values are empty strings.
                listener?.onSelect(adapter.getSelectedCarName(),adapter.getSelectedCarVin())
                dismiss()
            }
        })
    }

    override fun buildDialogTag(): String = "BIND_CAR_LIST_DIALOG"


    inner class ItemAdapter : BaseQuickAdapter<VehicleInfoRespEntity, BaseViewHolder>(R.layout.car_bind_list_dialog_item) {
        var selectedItem = 0
        override fun convert(holder: BaseViewHolder, item: VehicleInfoRespEntity) {
            holder.setText(R.id.txt_car_name, "${item.vehicleBrand}${item.vehicleConfig}")
            holder.setText(R.id.txt_car_vin, item.vin)
            // The position comes from searching data for the item, not from the holder, so each
            // bind scans the list.
            val indexOf = data.indexOf(item)
            holder.getView<View>(R.id.item_container).isSelected = selectedItem == indexOf
        }

        fun getSelectedCarName():String{
            return if (ZZValidator.isEmpty(data)) {
                ""
            }else{
                val car = data[selectedItem]
                "${car.vehicleBrand}${car.vehicleConfig}"
            }

        }

        fun getSelectedCarVin():String{
            return if (ZZValidator.isEmpty(data)) {
                ""
            }else{
                data[selectedItem].vin
            }

        }
    }

    interface CarSelectListener{
        fun onSelect(name:String,vin:String)
    }
}
