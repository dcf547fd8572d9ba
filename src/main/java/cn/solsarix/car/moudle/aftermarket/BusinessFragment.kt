/*
 * Shows the after-sales appointment orders for the user's bound cars and opens a detail screen for
 * a tapped order. Loading runs in two steps. Each resume asks CarControlViewModel for the bound
 * cars. Their VINs then go to CarViewModel, whose maintenance response fills the adapter. The
 * empty view starts out visible. Only a successful maintenance response hides it, and every
 * failure or empty branch shows it again. When the appointment service flag is off, initData
 * registers no observers, so responses never reach the screen.
 */
package cn.solsarix.car.moudle.aftermarket

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import cn.elbedor.ui.BaseApplication
import cn.elbedor.zzkit.BroadcastUtils
import cn.elbedor.zzkit.ZZToast
import cn.elbedor.zzkit.ZZValidator
import cn.solsarix.baselibrary.base.BaseRealizeFragment
import cn.solsarix.baselibrary.base.entity.CustomValue
import cn.solsarix.baselibrary.network.data.BaseResult
import cn.solsarix.car.R
import cn.solsarix.car.data.CarControlViewModel
import cn.solsarix.car.data.CarViewModel
import cn.solsarix.car.databinding.CarBusinessListFragmentBinding
import cn.solsarix.car.moudle.aftermarket.entity.MaintenanceDetailEntity
import cn.solsarix.car.moudle.aftermarket.entity.MarketCloudBaseEntity
import com.blankj.utilcode.util.GsonUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.reflect.TypeToken

class BusinessFragment : BaseRealizeFragment<CarBusinessListFragmentBinding>() {

    /**
     * Both view models are created lazily with this fragment as owner. This one loads maintenance
     * orders for a list of VINs.
     */
    private val viewModel by lazy {
        ViewModelProvider(this).get(CarViewModel::class.java)
    }
    /**
     * This one supplies the bound-car list whose VINs start the maintenance request.
     */
    private val carViewModel by lazy {
        ViewModelProvider(this).get(CarControlViewModel::class.java)
    }

    private val adapter = ItemAdapter()

    override fun createViewBinding(): CarBusinessListFragmentBinding {
        return CarBusinessListFragmentBinding.inflate(layoutInflater)
    }

    override fun initViews() {
        // Each tapped row passes its whole MaintenanceDetailEntity to MaintenanceDetailActivity
        // under the "data" key.
        adapter.setOnItemClickListener { adapter, _, position ->
            val intent = Intent(requireContext(), MaintenanceDetailActivity::class.java)
            val bundle = Bundle()
            // The cast works because the adapter only ever holds MaintenanceDetailEntity items.
            bundle.putSerializable("data", adapter.getItem(position) as MaintenanceDetailEntity)
            intent.putExtras(bundle)
            startActivity(intent)
        }

        viewBinding.recyclerView.adapter = adapter
        viewBinding.emptyView.ivEmptyHint.setImageResource(R.drawable.car_icon_empty_no_order)
        viewBinding.emptyView.tvEmptyHint.text = "暂无订单"
        // The list starts hidden behind "no orders" until data proves otherwise.
        viewBinding.emptyView.root.visibility = View.VISIBLE
    }

    override fun initData() {
        // A null config counts as closed because the check is "!= true". Closed returns before
        // either observer is attached.
        if (CustomValue.get?.service?.appointProtectIsOpen != true) {
            viewBinding.emptyView.root.visibility = View.VISIBLE
            return
        }
        viewModel.maintenanceDetailLiveData.observe(this, Observer {
            when (it) {
                is BaseResult.Success -> {
                    val result = it.data
                    // The view is hidden before parsing, so the branches below must re-show it on
                    // failure or empty data.
                    viewBinding.emptyView.root.visibility = View.GONE
                    if (result != null) {
                        // The payload is turned back into a string and parsed again. The anonymous
                        // TypeToken keeps the generic List<MaintenanceDetailEntity> type that
                        // erasure would lose.
                        val baseEntity =
                            GsonUtils.fromJson<MarketCloudBaseEntity<List<MaintenanceDetailEntity>>>(
                                result.toString(),
                                object :
                                    TypeToken<MarketCloudBaseEntity<List<MaintenanceDetailEntity>>>() {}.type
                            )
                        if (baseEntity.success == true) {
                            if (ZZValidator.isEmpty(baseEntity.resp)) {
                                viewBinding.emptyView.root.visibility = View.VISIBLE
                            } else {
                                adapter.setList(baseEntity.resp)
                            }
                        } else {
                            // A "401" code broadcasts "<packageName>.user.logout". Any other
                            // failure re-shows the empty view. The server message is toasted in
                            // both cases.
                            if (baseEntity.msgCode == "401"){
                                BroadcastUtils.sendBroadcast(
                                    BaseApplication.INSTANCE,
                                    Intent().setAction("${BaseApplication.INSTANCE.packageName}.user.logout")
                                )
                            } else {
                                viewBinding.emptyView.root.visibility = View.VISIBLE
                            }
                            ZZToast.showError(baseEntity.msg)
                        }
                    }
                }
                else -> {
                    viewBinding.emptyView.root.visibility = View.VISIBLE
                }
            }
        })
        // This is the first step of the chain. Every bound car's vin is collected, and all of them
        // go in one maintenance request.
        carViewModel.bindCarListLiveData.observe(this, Observer {
            when (it) {
                is BaseResult.Success -> {
                    val result = it.data
                    if (result != null) {
                        // No bound cars means no maintenance request is made.
                        if (ZZValidator.isEmpty(result.records)) {
                            viewBinding.emptyView.root.visibility = View.VISIBLE
                        } else {
                            val vinList = mutableListOf<String>()
                            for (i in result.records) {
                                vinList.add(i.vin)
                            }
                            // The answer arrives through maintenanceDetailLiveData and the
                            // observer above.
                            viewModel.getMaintenanceDetail(vinList)
                        }
                    } else {
                        viewBinding.emptyView.root.visibility = View.VISIBLE
                    }
                }
                else -> {
                    viewBinding.emptyView.root.visibility = View.VISIBLE
                }
            }
        })
    }

    /**
     * Data reloads on every resume, including the first, but only while the view still exists,
     * because both observers write to viewBinding.
     */
    override fun onFragmentResume(isFirst: Boolean, isViewDestroyed: Boolean) {
        if (!isViewDestroyed) {
            getListData()
        }
    }

    private fun getListData() {
        carViewModel.getBindCarList()
    }

    // Item容器
    inner class ItemAdapter :
        BaseQuickAdapter<MaintenanceDetailEntity, BaseViewHolder>(R.layout.car_business_list_item_layout) {

        /**
         * Status text comes from the entity's getStatus(), not from a raw field.
         */
        override fun convert(holder: BaseViewHolder, item: MaintenanceDetailEntity) {
            holder.setText(R.id.txt_order_num, "订单号：" + item.reservationNo)
            holder.setText(R.id.txt_create_time, "订单时间：" + item.createTime)
            holder.setText(R.id.txt_status, item.getStatus())
        }
    }


}
