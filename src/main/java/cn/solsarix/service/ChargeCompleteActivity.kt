/*
 * Shows the bill of a finished charge session and lets the user pay it. The session is identified
 * by the charge sequence and operator id passed in the route. initViews wires the buttons, then
 * calls requestData, which registers an observer on the view model's charge-complete data before
 * asking for it. A successful answer is stored in data, fills the address and the pay button, and
 * becomes an ordered label-to-value map that render lays out as rows. A failed or empty answer
 * stays on the base empty view, with a failure icon and message.
 */
package cn.solsarix.service

import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import cn.solsarix.baselibrary.base.BaseActivity
import cn.solsarix.baselibrary.utils.UIUtils
import cn.solsarix.service.common.ChargeManager
import cn.solsarix.service.data.ServiceViewModel
import cn.solsarix.service.data.entity.ChargeCompleteEntity
import cn.solsarix.service.data.params.CheckChargeStatusParam
import cn.solsarix.service.databinding.ServiceActivityChargeCompleteBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter

@Route(path = "/service/charge/complete")
class ChargeCompleteActivity : BaseActivity() {

    /**
     * Filled by the injector class from the extra of the same key; keeps the empty default when
     * the extra is missing.
     */
    @com.alibaba.android.arouter.facade.annotation.Autowired(name = "KEY_CHARGE_SEQ")
    @JvmField var startChargeSeq:String =""

    @com.alibaba.android.arouter.facade.annotation.Autowired(name = "KEY_OPERATOR_ID")
    @JvmField var operatorId :String=""

    private lateinit var viewBinding: ServiceActivityChargeCompleteBinding
    /**
     * Set only when a successful, non-null response arrives; the pay click reads it, so that click
     * relies on the response having come in first.
     */
    private lateinit var data:ChargeCompleteEntity
    private val viewModel: ServiceViewModel by lazy {
        ViewModelProvider(this).get(ServiceViewModel::class.java)
    }


    override fun getContentView(): View {
        viewBinding = ServiceActivityChargeCompleteBinding.inflate(layoutInflater)
        return viewBinding.root
    }

    override fun initViews() {
        super.initViews()

        hideTitleBar()

        viewBinding.back.setOnClickListener {
            finish()
        }

        // Passes the loaded total and operator name, plus this screen's own sequence and operator
        // id, to payment, then finishes so that going back skips this bill.
        viewBinding.payOrder.setOnClickListener {
            ChargePayActivity.launch(data.orderStatusInfo?.totalMoney,operatorId,startChargeSeq,data.stationInfo?.operatorName)
            finish()
        }

        requestData()
    }


    private fun requestData() {

        showLoadingDialog()
        // Keeps the content behind the base empty view until a successful response hides it; a
        // failure leaves the view up, and requestFail only changes its icon and text.
        showEmptyView(true)
        // Registered before the request below, so the result always has an observer; every
        // response, good or bad, first dismisses the loading dialog.
        viewModel.chargeCompleteLiveData.observe(this, Observer {
            dismissAllDialog()
            if (it.error == null) {
                val data = it.data
                if(data==null){
                    requestFail("充电明细为空")
                    return@Observer
                }
                showEmptyView(false)

                this.data = data

                viewBinding.deviceAddress.text = data.stationInfo?.address
                // With a total of 12.5 the button reads 立即支付（12.5元）.
                viewBinding.payOrder.text = "立即支付（${data.orderStatusInfo?.totalMoney}元）"

                // LinkedHashMap keeps insertion order, which render uses as row order; missing
                // values become empty text, so a null electricity fee shows just 元.
                val map = LinkedHashMap<String, String>()
                map["订单编号"] = startChargeSeq
                map["开始充电时间"] = data.orderStatusInfo?.startTime?:""
                map["结束充电时间"] = data.orderStatusInfo?.endTime?:""
                map["充电时长"] = data.orderStatusInfo?.timeDiff?:""
                map["总电费"] = "${data.orderStatusInfo?.totalElecMoney?:""}元"
                map["总服务费"] = "${data.orderStatusInfo?.totalSeviceMoney?:""}元"
                map["合计金额"] = "${data.orderStatusInfo?.totalMoney?:""}元"
                map["结束方式"] = data.orderStatusInfo?.stopReason?:""

                render(map)
            }else{
                // Uses the server's message when it has one, else the fixed fallback text.
                requestFail(it.error?.errMsg?:"无法获取充电明细")
            }
        })

        val param = CheckChargeStatusParam(startChargeSeq, operatorId)
        viewModel.getChargeCompleteResult(param)
    }

    private fun requestFail(errMsg: String) {
        baseViewBinding.imgEmpty.setImageResource(R.mipmap.service_ic_charge_start_fail)
        baseViewBinding.txtEmpty.text = errMsg
    }


    /**
     * Rebuilds the rows from scratch on each call: one full-width view per entry from
     * ChargeManager.genOrderStatusItem, each with a 10 dp top margin.
     */
    private fun render(items: Map<String, String>) {
        viewBinding.chargeStationInfo.removeAllViews()
        for (item in items) {
            val lp = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            lp.topMargin = UIUtils.dip2px(this, 10f)
            viewBinding.chargeStationInfo.addView(
                ChargeManager.genOrderStatusItem(item, this),
                lp
            )
        }
    }
    companion object {
        /**
         * These extra keys must match the Autowired names on the fields, or the screen opens with
         * an empty sequence and operator id.
         */
        fun launch(startChargeSeq : String,operatorId :String){
            ARouter.getInstance()
                .build("/service/charge/complete")
                .withString("KEY_CHARGE_SEQ",startChargeSeq)
                .withString("KEY_OPERATOR_ID",operatorId)
                .navigation()
        }
    }


}
