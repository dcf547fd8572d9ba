/*
 * Lists the user's charge orders and sends each one to detail, progress or payment depending on
 * its status. initViews sets the title and empty view and wires the adapter's child clicks.
 * initData observes the list result, then requests it with an empty parameter map. A success
 * replaces the list and shows the empty view when the list is null or empty; a failure shows a
 * toast. ListAdapter.convert decides per row which actions and whether the fee line are visible.
 */
package cn.solsarix.service

import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import cn.elbedor.zzkit.ZZToast
import cn.elbedor.zzkit.ZZValidator
import cn.solsarix.baselibrary.base.BaseActivity
import cn.solsarix.baselibrary.network.data.BaseResult
import cn.solsarix.service.data.ServiceViewModel
import cn.solsarix.service.data.entity.ChargeOrderEntity
import cn.solsarix.service.databinding.ServiceActivityChargeOrderListBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

@Route(path = "/service/charge/order/list")
class ChargeOrderListActivity : BaseActivity() {


    private lateinit var viewBinding: ServiceActivityChargeOrderListBinding
    private val listAdapter = ListAdapter()

    private val viewModel: ServiceViewModel by lazy {
        ViewModelProvider(this).get(ServiceViewModel::class.java)
    }


    override fun getContentView(): View {
        viewBinding = ServiceActivityChargeOrderListBinding.inflate(layoutInflater)
        return viewBinding.root
    }


    override fun initViews() {
        setActivityTitle("充电订单")
        setEmptyView(R.drawable.service_icon_empty_no_order, R.string.service_order_empty_text)

        val rvOrder = viewBinding.chargeOrderList
        // Only these registered child ids reach the child click listener below.
        listAdapter.addChildClickViewIds(
            R.id.check_order_detail,
            R.id.check_order_progress,
            R.id.btn_pay
        )
        // The tapped row's order picks the target; missing ids become empty strings for detail and
        // progress, while payment gets the raw, possibly null fields.
        listAdapter.setOnItemChildClickListener { adapter, view, position ->
            val order = adapter.data[position] as ChargeOrderEntity
            when (view.id) {
                R.id.check_order_detail -> {
                    ChargeOrderDetailActivity.launch(order.id ?: "")
                }
                R.id.check_order_progress -> {
                    ChargeStatusActivity.launch(
                            order.startChargeSeq ?: "",
                            order.operatorId ?: ""
                    )
                }

                R.id.btn_pay -> {
                    ChargePayActivity.launch(
                            order.totalMoney,
                            order.operatorId,
                            order.startChargeSeq,
                            order.operatorName
                    )
                }
            }
        }
        rvOrder.adapter = listAdapter
    }

    override fun initData() {
        viewModel.getChargeOrderListLiveData.observe(this, Observer {
            if (it is BaseResult.Success) {
                val entities = it.data?.list
                // Replaces rather than appends, so each response is the whole list.
                listAdapter.setList(entities)
                showEmptyView(ZZValidator.isEmpty(entities))
            } else {
                //展示报错
                ZZToast.showError(it.error?.errMsg)
            }
        })

        // Requests with an empty parameter map, so no filter or page is sent.
        viewModel.getChargeOrderList(mutableMapOf())
    }

    inner class ListAdapter :
        BaseQuickAdapter<ChargeOrderEntity, BaseViewHolder>(R.layout.service_item_charge_order_view) {
        /**
         * Every branch sets all four views, because a recycled holder keeps the visibility of the
         * row it showed before.
         */
        override fun convert(holder: BaseViewHolder, item: ChargeOrderEntity) {
            holder.setText(R.id.charge_station_name, item.stationName)
            holder.setText(R.id.txt_station_no, "充电终端：${item.connectorId}")
            // The same status text is the branch key below; chargeStatusColor and formatDuringTime
            // come from the entity.
            holder.setText(R.id.txt_charge_status, item.status)
            holder.setTextColor(R.id.txt_charge_status, item.chargeStatusColor)
            holder.setText(R.id.txt_charge_time, item.formatDuringTime)
            holder.setText(R.id.txt_fee, "${item.totalPower}度｜${item.totalMoney}元")

            //动作
            //待支付
            if (item.status == "待支付") {
                //1. 待支付 ： 查看订单详情 & 支付费用
                holder.setGone(R.id.btn_pay, false)
                holder.setGone(R.id.check_order_detail, false)
                holder.setGone(R.id.check_order_progress, true)
                holder.setGone(R.id.txt_fee, false)
            } else {
                // The pay button shows only for 待支付; setGone(id, true) hides a view.
                holder.setGone(R.id.btn_pay, true)
                if (item.status == "充电中") {
                    //2. 充电中 ： 查看进度
                    holder.setGone(R.id.check_order_detail, true)
                    holder.setGone(R.id.check_order_progress, false)
                    // A running charge hides the fee line and offers only progress.
                    holder.setGone(R.id.txt_fee, true)
                } else {
                    //3. 其他状态：查看订单详情
                    holder.setGone(R.id.check_order_detail, false)
                    holder.setGone(R.id.check_order_progress, true)
                    holder.setGone(R.id.txt_fee, false)
                }
            }
        }
    }

    companion object {
        fun launch() {
            ARouter.getInstance().build("/service/charge/order/list").navigation()
        }
    }
}
