/*
 * Loads one order by the id in the KEY_CHARGE_ORDER_ID extra and lists its fields as rows.
 * initViews hides the back and pay buttons. initData registers the detail observer, shows the
 * loading dialog and sends the request. The observer closes the dialog and either renders the
 * order or shows an error toast. render brings the pay button back only for the 待支付 status.
 */
package cn.solsarix.service

import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProvider
import cn.elbedor.zzkit.ZZToast
import cn.solsarix.baselibrary.base.BaseActivity
import cn.solsarix.baselibrary.network.data.BaseResult
import cn.solsarix.baselibrary.utils.UIUtils
import cn.solsarix.service.common.ChargeManager
import cn.solsarix.service.data.ServiceViewModel
import cn.solsarix.service.data.entity.ChargeOrderEntity
import cn.solsarix.service.data.params.ChargeOrderDetailParam
import cn.solsarix.service.databinding.ServiceActivityChargeCompleteBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Extra key shared by launch and initData; both sides must use this name.
 */
const val KEY_CHARGE_ORDER_ID="KEY_CHARGE_ORDER_ID"

/**
 * 充电订单详情: the rows of one charge order, with payment while it is unpaid. It shares the charge
 * complete screen's layout.
 */
@Route(path = "/service/charge/order/detail")
class ChargeOrderDetailActivity : BaseActivity() {
    companion object {
        fun launch(id: String) {
            ARouter.getInstance()
                .build("/service/charge/order/detail")
                .withString(KEY_CHARGE_ORDER_ID, id)
                .navigation()
        }
    }

    private lateinit var viewBinding: ServiceActivityChargeCompleteBinding

    private val viewModel: ServiceViewModel by lazy {
        ViewModelProvider(this).get(ServiceViewModel::class.java)
    }

    override fun getContentView(): View {
        viewBinding = ServiceActivityChargeCompleteBinding.inflate(layoutInflater)
        return viewBinding.root
    }

    override fun initViews() {
        setActivityTitle("订单详情")
        // Both start hidden; render shows the pay button again only for an unpaid order.
        viewBinding.back.visibility = View.GONE
        viewBinding.payOrder.visibility = View.GONE
    }

    override fun initData() {
        viewModel.chargeOrderDetailLiveData.observe(this) {
            dismissAllDialog()
            val order = it.data
            // A success with null data is handled like an error and shows the fallback text.
            if (it is BaseResult.Success && order != null) {
                render(order)
            } else {
                ZZToast.showError(it.error?.errMsg ?: "无法获取订单详情")
            }
        }
        showLoadingDialog()
        // A missing extra sends an empty id.
        viewModel.getChargeOrderDetailResult(ChargeOrderDetailParam(intent.getStringExtra(KEY_CHARGE_ORDER_ID) ?: ""))
    }

    private fun render(order: ChargeOrderEntity) {
        viewBinding.deviceAddress.text = order.stationName
        // An ordered map, so rows appear in this order; null fields become empty text, so a null
        // totalPower shows just 度.
        val rows = linkedMapOf(
            "订单编号" to (order.startChargeSeq ?: ""),
            "订单状态" to (order.status ?: ""),
            "运营商" to (order.operatorName ?: ""),
            "充电终端" to (order.connectorId ?: ""),
            "开始充电时间" to (order.startTime ?: ""),
            "结束充电时间" to (order.endTime ?: ""),
            "充电时长" to (order.timeDiff ?: ""),
            "累计充电" to "${order.totalPower ?: ""}度",
            "总电费" to "${order.totalElecMoney ?: ""}元",
            "总服务费" to "${order.totalSeviceMoney ?: ""}元",
            "合计金额" to "${order.totalMoney ?: ""}元"
        )
        // Clears old rows first, so a second response does not add duplicates.
        viewBinding.chargeStationInfo.removeAllViews()
        rows.entries.forEach {
            val lp = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            lp.topMargin = UIUtils.dip2px(this, 10f)
            viewBinding.chargeStationInfo.addView(ChargeManager.genOrderStatusItem(it, this), lp)
        }
        // The exact status text decides payment; any other value leaves the button hidden.
        if (order.status == "待支付") {
            viewBinding.payOrder.visibility = View.VISIBLE
            viewBinding.payOrder.text = "立即支付（${order.totalMoney}元）"
            viewBinding.payOrder.setOnClickListener {
                // Finishing after launch means that returning from payment skips this detail
                // screen.
                ChargePayActivity.launch(order.totalMoney, order.operatorId, order.startChargeSeq, order.operatorName)
                finish()
            }
        }
    }
}
