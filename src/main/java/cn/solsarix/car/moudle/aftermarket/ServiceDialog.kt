/*
 * Shows a bottom dialog that lists service types fetched through CarViewModel and reports the
 * chosen one. initView wires it up: it builds the adapter, observes the service-type LiveData,
 * sets the loading view to loading and only then requests the data. Taps only move the adapter's
 * selected index. The confirm button reads the code and description at that index, passes them to
 * the listener and dismisses.
 */
package cn.solsarix.car.moudle.aftermarket

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import cn.elbedor.zzkit.ZZValidator
import cn.solsarix.baselibrary.network.data.BaseResult
import cn.solsarix.baselibrary.utils.OnShakeClickListener
import cn.solsarix.baselibrary.view.BottomDialogFragment
import cn.solsarix.baselibrary.view.LoadingStatus
import cn.solsarix.car.R
import cn.solsarix.car.data.CarViewModel
import cn.solsarix.car.databinding.CarMaintenanceServiceDialogBinding
import cn.solsarix.car.moudle.aftermarket.entity.MarketCloudBaseEntity
import cn.solsarix.car.moudle.aftermarket.entity.ServiceTypeEntity
import com.blankj.utilcode.util.GsonUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.reflect.TypeToken

class ServiceDialog() :
    BottomDialogFragment<CarMaintenanceServiceDialogBinding>() {

    // Not kept in the arguments: a dialog the system recreates has none, so its host is not told.
    var listener: ServiceSelectListener? = null

    /**
     * Stores the host activity in the inherited act field. The empty primary constructor must
     * stay, because the framework recreates fragments through it.
     */
    constructor(act: FragmentActivity, listener: ServiceSelectListener?) : this() {
        this.act = act
        this.listener = listener
    }

    private val viewModel: CarViewModel by lazy {
        ViewModelProvider(this).get(CarViewModel::class.java)
    }

    override fun initView() {
        viewBinding.txtTitle.text = "选择您的服务类型"

        val itemAdapter = ItemAdapter()
        // Only the index changes. notifyDataSetChanged redraws every row, so the old row loses its
        // highlight and the new one gains it.
        itemAdapter.setOnItemClickListener { _, _, position ->
            itemAdapter.selectedItem = position
            itemAdapter.notifyDataSetChanged()
        }
        viewBinding.recyclerView.adapter = itemAdapter

        viewBinding.btnConfirm.setOnClickListener(object : OnShakeClickListener() {
            override fun onControlClick(view: View) {
                // With an empty list this sends code 0 and an empty name, the adapter getters'
                // fallbacks.
                listener?.onSelect(itemAdapter.getSelectedType(), itemAdapter.getSelectedName())
                dismiss()
            }

        })

        viewModel.maintenanceServiceTypeLiveData.observe(this, Observer {
            if (it is BaseResult.Success) {
                val data = it.data
                if (data != null) {
                    // The payload is re-serialized to a string and parsed with a TypeToken so the
                    // generic element type survives erasure.
                    val entity = GsonUtils.fromJson<MarketCloudBaseEntity<List<ServiceTypeEntity>>>(data.toString(),
                        object : TypeToken<MarketCloudBaseEntity<List<ServiceTypeEntity>>>() {}.type)
                    // The three texts separate a success with no items, a success with null data
                    // and any non-success result.
                    if (ZZValidator.isEmpty(entity.resp)) {
                        viewBinding.loadingView.setStatus(LoadingStatus.ShowText)
                        viewBinding.loadingView.setText("暂无服务,请稍后再试")
                    } else {
                        viewBinding.loadingView.visibility = View.GONE
                        itemAdapter.setList(entity.resp)
                    }
                } else {
                    viewBinding.loadingView.setStatus(LoadingStatus.ShowText)
                    viewBinding.loadingView.setText("数据异常,请稍后再试")
                }
            } else {
                viewBinding.loadingView.setStatus(LoadingStatus.ShowText)
                viewBinding.loadingView.setText("网络异常,请稍后再试")
            }
        })
        // Runs after the observer is registered and before the request, so the spinner shows until
        // a branch above replaces it.
        viewBinding.loadingView.setStatus(LoadingStatus.Loading)
        viewModel.getMaintenanceServiceType()
    }

    override fun createViewBinding(): CarMaintenanceServiceDialogBinding {
        return CarMaintenanceServiceDialogBinding.inflate(layoutInflater)
    }

    override fun buildDialogTag(): String {
        return "SERVICE_DIALOG"
    }

    interface ServiceSelectListener {
        fun onSelect(code: Int, name: String)
    }

    inner class ItemAdapter : BaseQuickAdapter<ServiceTypeEntity, BaseViewHolder>(R.layout.car_service_type_dialog_item) {

        /**
         * Position in data, starting at 0 so the first row is preselected. For example, tapping
         * the third row sets 2, and confirm then reads data[2].
         */
        var selectedItem = 0

        override fun convert(holder: BaseViewHolder, item: ServiceTypeEntity) {
            holder.setText(R.id.txt_service_name, item.desc)
            val indexOf = data.indexOf(item)
            holder.getView<View>(R.id.item_container).isSelected = selectedItem == indexOf
        }


        /**
         * Returns 0 for an empty list or a null code. getSelectedName does the same with desc and
         * an empty string.
         */
        fun getSelectedType(): Int {
            if (ZZValidator.isEmpty(data)) return 0
            return data[selectedItem].code ?: 0
        }

        fun getSelectedName(): String {
            if (ZZValidator.isEmpty(data)) return ""
            return data[selectedItem].desc ?: ""
        }

    }

}
