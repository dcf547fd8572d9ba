/*
 * Turns a scanned QR code into one of four panels and, if the user starts charging, polls until
 * the launch is confirmed or given up. Three LiveData observers in initData drive the flow: the
 * scan reply fills scanResult and picks a panel, the launch reply fills startChargeSeq and starts
 * polling, and each poll reply either opens ChargeStatusActivity, schedules another poll or shows
 * the failure panel. The loading dialog opened for a request stays up across polls and is closed
 * only on a final outcome.
 */
package cn.solsarix.service

import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProvider
import cn.elbedor.zzkit.helper.UserManager
import cn.solsarix.baselibrary.base.BaseActivity
import cn.solsarix.baselibrary.network.data.BaseResult
import cn.solsarix.baselibrary.utils.UIUtils
import cn.solsarix.service.common.ChargeManager
import cn.solsarix.service.data.ServiceViewModel
import cn.solsarix.service.data.entity.ChargeScanResultEntity
import cn.solsarix.service.data.params.ChargeLaunchParam
import cn.solsarix.service.data.params.ChargeScanResultParam
import cn.solsarix.service.data.params.CheckChargeStatusParam
import cn.solsarix.service.databinding.ServiceActivityChargeScanResultBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Intent extra key, written by launch and read back in initViews.
 */
const val KEY_CHARGE_QR_CODE = "KEY_CHARGE_QR_CODE"

/**
 * 扫码结果-中间页面: what a scanned pile answers. An unpaid order is paid first, a running charge is
 * looked at, otherwise the pile's station and price are shown and charging can start.
 */
@Route(path = "/service/charge/scan/result")
class ChargeScanResultActivity : BaseActivity() {
    companion object {
        fun launch(qrCode: String) {
            ARouter.getInstance()
                .build("/service/charge/scan/result")
                .withString(KEY_CHARGE_QR_CODE, qrCode)
                .navigation()
        }
    }

    private lateinit var viewBinding: ServiceActivityChargeScanResultBinding

    private val viewModel: ServiceViewModel by lazy {
        ViewModelProvider(this).get(ServiceViewModel::class.java)
    }

    private var qrCode = ""
    /**
     * Null until a successful scan reply; until then startCharge and the pay and status buttons do
     * nothing.
     */
    private var scanResult: ChargeScanResultEntity? = null
    /**
     * Taken from the launch reply and sent with every poll.
     */
    private var startChargeSeq = ""

    // 启动结果查询次数
    private var checkLaunchCount = 12
    /**
     * Gap in ms between polls after the first, which waits only 1000 ms.
     */
    private val checkLaunchDelay = 5000L

    override fun getContentView(): View {
        viewBinding = ServiceActivityChargeScanResultBinding.inflate(layoutInflater)
        return viewBinding.root
    }

    override fun initViews() {
        hideTitleBar()
        // A missing extra leaves the code empty, and it is still sent to the server.
        qrCode = intent.getStringExtra(KEY_CHARGE_QR_CODE) ?: ""
        viewBinding.back.setOnClickListener { finish() }
        viewBinding.cancelCharge.setOnClickListener { finish() }
        viewBinding.payCancel.setOnClickListener { finish() }
        viewBinding.chargingCancel.setOnClickListener { finish() }
        viewBinding.launchScanFailConfirm.setOnClickListener { finish() }
        viewBinding.payOrder.setOnClickListener {
            // Inside run, members that order2Pay declares take precedence over the activity's
            // fields of the same name, including startChargeSeq.
            scanResult?.order2Pay?.run {
                ChargePayActivity.launch(totalMoney, operatorId, startChargeSeq, operatorName)
                finish()
            }
        }
        viewBinding.checkChargeStatus.setOnClickListener {
            scanResult?.order2Charging?.run {
                // Here too the receiver's own fields win over the activity's, which is why
                // startChargeSeq may be null.
                ChargeStatusActivity.launch(startChargeSeq ?: "", operatorId ?: "")
                finish()
            }
        }
        viewBinding.startCharge.setOnClickListener { startCharge() }
        // Null matches no panel, so all four stay hidden until the scan reply arrives.
        showPanel(null)
    }

    override fun initData() {
        viewModel.chargeScanResultLiveData.observe(this) {
            dismissAllDialog()
            val data = it.data
            if (it is BaseResult.Success && data != null) {
                scanResult = data
                // The checks run in order: an unpaid order wins over a running charge, and the
                // station details are shown only when neither exists.
                when {
                    data.order2Pay != null -> showPanel(viewBinding.orderToPay)
                    data.order2Charging != null -> showPanel(viewBinding.charging)
                    else -> {
                        showPanel(viewBinding.chargeScanSuccess)
                        render(data)
                    }
                }
            } else {
                // Reached both on an error and on a success with no data.
                showFail(it.error?.errMsg ?: "未识别的充电桩")
            }
        }
        viewModel.chargeLaunchLiveData.observe(this) {
            val data = it.data
            if (it is BaseResult.Success && data != null) {
                startChargeSeq = data.startChargeSeq
                checkLaunchResult(1000)
            } else {
                dismissAllDialog()
                showFail(it.error?.errMsg ?: "启动充电失败")
            }
        }
        viewModel.chargeLaunchResultLiveData.observe(this) {
            // Any success counts as started; its data is not read.
            if (it is BaseResult.Success) {
                dismissAllDialog()
                ChargeStatusActivity.launch(startChargeSeq, scanResult?.operatorId ?: "")
                finish()
            } else if (checkLaunchCount > 0) {
                checkLaunchResult(checkLaunchDelay)
            } else {
                dismissAllDialog()
                showFail(it.error?.errMsg ?: "启动充电失败")
            }
        }
        showLoadingDialog()
        viewModel.getChargeScanResult(ChargeScanResultParam(qrCode, UserManager.getUser()?.phone ?: ""))
    }

    private fun startCharge() {
        // Does nothing before a successful scan reply.
        val result = scanResult ?: return
        showLoadingDialog()
        val user = UserManager.getUser()
        // Missing user fields are sent as empty strings.
        viewModel.chargeLaunchResult(
            ChargeLaunchParam(result.connectorID, qrCode, result.operatorId, user?.cloudUserId ?: "", user?.phone ?: "")
        )
    }

    private fun checkLaunchResult(delay: Long) {
        // The count drops when the poll fires, not when it is scheduled.
        viewBinding.root.postDelayed({
            checkLaunchCount--
            viewModel.checkChargeLaunchResult(CheckChargeStatusParam(startChargeSeq, scanResult?.operatorId, scanResult?.connectorID))
        }, delay)
    }

    private fun showFail(reason: String) {
        showPanel(viewBinding.chargeScanFail)
        viewBinding.chargeScanFailReason.text = reason
    }

    /**
     * One panel at a time: the station to charge at, an order to pay, a running charge or a failure.
     */
    private fun showPanel(panel: View?) {
        // Compares by reference against the four panels, so only the one passed in is shown.
        listOf(viewBinding.chargeScanSuccess, viewBinding.orderToPay, viewBinding.charging, viewBinding.chargeScanFail)
            .forEach { it.visibility = if (it == panel) View.VISIBLE else View.GONE }
    }

    private fun render(data: ChargeScanResultEntity) {
        // linkedMapOf keeps insertion order, so rows appear as listed. The terminal row falls back
        // to connectorID, and the price row shows "--" when info or fee is null.
        val rows = linkedMapOf(
            "充电站" to (data.info?.stationName ?: ""),
            "地址" to (data.info?.address ?: ""),
            "运营商" to data.operatorName,
            "充电终端" to (data.info?.equipmentName ?: data.connectorID),
            "计费时段" to (data.info?.billingSection ?: ""),
            "电价" to "${data.info?.fee ?: "--"}元/度"
        )
        // Clears earlier rows so that a repeat render does not stack duplicates.
        viewBinding.chargeStationInfo.removeAllViews()
        rows.entries.forEach {
            val lp = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            lp.topMargin = UIUtils.dip2px(this, 10f)
            viewBinding.chargeStationInfo.addView(ChargeManager.genOrderStatusItem(it, this), lp)
        }
    }
}
