/*
 * Shows the live state of one charging order, identified by the order number and operator id
 * injected from the launch intent, and leaves for the completion screen once charging has ended.
 * initViews calls requestData, whose observer renders the reply as rows and schedules a status
 * poll 30 seconds later, so each reply leads to the next request until status 4 arrives or the
 * user stops charging. Stopping sets chargeStopped to end that loop, sends the stop request, then
 * queries the stop result at shorter intervals, a limited number of times. A separate one-second
 * loop redraws the elapsed time from the parsed start time. Every timer is posted on the root
 * view, so all of them run on the main thread and share the fields without locking.
 */
package cn.solsarix.service

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import cn.elbedor.zzkit.ZZToast
import cn.solsarix.baselibrary.base.BaseActivity
import cn.solsarix.baselibrary.utils.UIUtils
import cn.solsarix.service.common.ChargeManager
import cn.solsarix.service.data.ServiceViewModel
import cn.solsarix.service.data.entity.CheckChargeStatusEntity
import cn.solsarix.service.data.params.CheckChargeStatusParam
import cn.solsarix.service.databinding.ServiceActivityChargeStatusBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.LogUtils
import java.text.SimpleDateFormat

/**
 * Both keys are shared by launch and the generated injector, so a change on one side only would
 * leave the fields at their defaults.
 */
const val KEY_CHARGE_SEQ = "KEY_CHARGE_SEQ"
const val KEY_OPERATOR_ID = "KEY_OPERATOR_ID"

/**
 * This path must stay identical to the string built in launch.
 */
@Route(path = "/service/charge/status")
class ChargeStatusActivity : BaseActivity() {
    private lateinit var viewBinding: ServiceActivityChargeStatusBinding

    override fun getContentView(): View {
        viewBinding = ServiceActivityChargeStatusBinding.inflate(layoutInflater)
        return viewBinding.root
    }

    private val viewModel: ServiceViewModel by lazy {
        ViewModelProvider(this).get(ServiceViewModel::class.java)
    }

    /**
     * Assigned only from a status reply that has data and a status other than 4. stopCharge and
     * checkChargeStopResult read the order, operator and connector from it.
     */
    private lateinit var data: CheckChargeStatusEntity

    // 由 ChargeStatusActivity$$ARouter$$Autowired 从 intent 中注入
    @JvmField
    var startChargeSeq = ""

    @JvmField
    var operatorId = ""

    /**
     * Seconds per hour and per minute, used by updateTimeDiff to split the elapsed seconds.
     */
    private val hourTime = 60 * 60
    private val minuteTime = 60

    companion object {
        fun launch(startChargeSeq: String, operatorId: String) {
            ARouter.getInstance()
                .build("/service/charge/status")
                .withString(KEY_CHARGE_SEQ, startChargeSeq)
                .withString(KEY_OPERATOR_ID, operatorId)
                .navigation()
        }
    }

    /**
     * Each query sent by checkChargeStopResult lowers this by one. A failed result only triggers
     * another query while it is above zero, so starting at 12 caps the retries.
     */
    private var checkChargeStopStatusCount = 12

    /**
     * A start time in any other format throws, and the catch in requestData leaves the timer off.
     */
    private val dataFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")

    /**
     * Epoch milliseconds of the charge start. 0 means the timer has not started, so later status
     * replies do not start a second loop.
     */
    private var chargeTimeStart: Long = 0L
    /**
     * Last formatted elapsed time. render prefers it over the server's timeDiff, so rebuilt rows
     * keep the locally counted value.
     */
    private var chargeTime: StringBuilder? = null

    private var checkChargeStopStatusDelay = 5000L
    private var checkChargeStatusDelay = 30 * 1000L

    /**
     * Once true, status polls that were already posted return without sending a request.
     */
    private var chargeStopped = false

    /**
     * Points at the duration row's value view, which is replaced on every render. updateTimeDiff
     * writes into whichever view is current.
     */
    private var chargeTimeCount: TextView? = null

    override fun initViews() {
        super.initViews()
        hideTitleBar()
        viewBinding.back.setOnClickListener {
            finish()
        }

        viewBinding.stopCharging.setOnClickListener {
            stopCharge()
        }
        requestData()
    }

    /**
     * The flag is set before the request so that the status poll stops while the stop is in
     * progress.
     */
    private fun stopCharge() {
        chargeStopped = true

        showLoadingDialog()

        // Success here does not end the screen; it hands over to checkChargeStop, which keeps
        // querying until the stop result comes back without error.
        viewModel.stopChargeLiveData.observe(this) {
            if (it.error == null) {
                checkChargeStop()
            } else {
                dismissAllDialog()
                ZZToast.showError(it.error?.errMsg ?: "结束充电失败，请重试")
            }
        }
        viewModel.stopCharge(
            CheckChargeStatusParam(
                data.chargeStatusInfo?.startChargeSeq ?: "",
                data.operatorId,
                data.chargeStatusInfo?.connectorID
            )
        )
    }

    /**
     * Any error-free result counts as stopped. The first query runs after 1 s, and later retries
     * wait checkChargeStopStatusDelay (5 s) each.
     */
    private fun checkChargeStop() {
        viewModel.chargeStopResultLiveData.observe(this) {
            if (it.error == null) {
                // 查询结果成功，说明充电已经停止，可以跳转到停止充电界面了
                chargeComplete()
            } else {
                // 查询结束充电的结果
                if (checkChargeStopStatusCount > 0) {
                    // 查询次数没有用完时继续查询结束充电情况
                    checkChargeStopResult()
                } else {
                    // 次数用完时提示获取结束充电结果失败
                    dismissAllDialog()
                    // 提示结束充电结果查询失败
                    ZZToast.showError(it.error?.errMsg ?: "查询停止充电结果失败，请重试")
                }
            }
        }

        // 查询是否依然在充电，是否修改充电状态成功
        checkChargeStopResult(1000)
    }

    /**
     * The counter drops when the query is sent, not when its answer arrives. The operator id is
     * sent empty here.
     */
    private fun checkChargeStopResult(delay: Long = checkChargeStopStatusDelay) {
        viewBinding.root.postDelayed({
            viewModel.checkChargeStopResult(
                CheckChargeStatusParam(
                    data.chargeStatusInfo?.startChargeSeq ?: "",
                    ""
                )
            )
            checkChargeStopStatusCount--
        }, delay)
    }

    /**
     * The observer is registered once. checkChargeStatus repeats the same request, so its replies
     * arrive here too, and each reply schedules the next poll.
     */
    private fun requestData() {
        showEmptyView(true)
        showLoadingDialog()
        viewModel.chargeStatusLiveData.observe(this) {
            dismissAllDialog()
            if (it.error == null) {
                val data = it.data
                // A reply without data only shows the failure text and image on the empty view;
                // polling continues.
                if (data == null) {
                    requestFail("未获取到充电信息")
                    checkChargeStatus()
                } else {
                    val chargingStatus = data.chargingStatus
                    // 判断是否已经结束充电
                    if (chargingStatus == null || chargingStatus != 4) {
                        showEmptyView(false)
                        // The local val shadows the field, so this.data is needed to store it.
                        this.data = data
                        // The linked map keeps insertion order, which becomes the on-screen row
                        // order. The duration key must match the check in render.
                        val renderData = linkedMapOf<String, String>().apply {
                            put("充电站", data.stationName ?: "")
                            put("运营商", data.operatorName ?: "")
                            put("充电终端", data.chargeStatusInfo?.connectorID ?: "")
                            put("订单编号", data.chargeStatusInfo?.startChargeSeq ?: "")
                            put("电压", "${data.chargeStatusInfo?.voltageA ?: ""}V")
                            put("电流", "${data.chargeStatusInfo?.currentA ?: ""}A")
                            put("电池剩余电量", "${data.chargeStatusInfo?.soc ?: ""}%")
                            put(
                                "充电时长",
                                chargeTime?.toString() ?: data.chargeStatusInfo?.timeDiff ?: ""
                            )
                            put("累计充电", "${data.chargeStatusInfo?.totalPower ?: ""}度")
                            put("累计金额", "${data.chargeStatusInfo?.totalMoney ?: ""}元")
                        }
                        render(renderData)
                        // 没启动过一个定时器，用于更新充电时间
                        if (chargeTimeStart == 0L) {
                            try {
                                val startTimeStr = data.chargeStatusInfo?.startTime
                                if (startTimeStr != null) {
                                    val startTimeDate = dataFormat.parse(startTimeStr)
                                    // A null parse result becomes 0, which leaves the timer off.
                                    chargeTimeStart = startTimeDate?.time ?: 0
                                    if (chargeTimeStart != 0L) {
                                        updateTimeDiff() // 启动定时器
                                    }
                                }
                            } catch (e: Exception) {
                                LogUtils.e(e)
                            }
                        }
                        // The next poll is sent checkChargeStatusDelay (30 s) later.
                        checkChargeStatus()
                    } else {
                        chargeComplete()
                    }
                }
            } else {
                requestFail("无法获取充电信息")
                checkChargeStatus()
            }
        }
        viewModel.checkChargeStatusResult(
            CheckChargeStatusParam(
                startChargeSeq,
                operatorId
            )
        )
    }

    /**
     * Stops once the activity is finishing or no duration view exists; otherwise it reposts itself
     * every second. Example: 3725 s gives hour 1, minute 125/60 = 2 and second 125%60 = 5, shown
     * as "01:02:05". Hours are not capped, so 100 hours shows "100:".
     */
    private fun updateTimeDiff() {
        if (isFinishing || chargeTimeCount == null) {
            return
        }

        val endTime = System.currentTimeMillis()
        val diff = (endTime - chargeTimeStart) / 1000 // 时间差，单位秒
        val hour = diff / hourTime
        val minute = diff % hourTime / minuteTime
        val second = diff % hourTime % minuteTime

        val timeStr = StringBuilder()
        if (hour < 10) {
            timeStr.append("0$hour:")
        } else {
            timeStr.append("$hour:")
        }
        if (minute == 0L) {
            timeStr.append("00:")
        } else if (minute < 10) {
            timeStr.append("0$minute:")
        } else {
            timeStr.append("$minute:")
        }
        if (second == 0L) {
            timeStr.append("00")
        } else if (second < 10) {
            timeStr.append("0$second")
        } else {
            timeStr.append(second)
        }

        chargeTime = timeStr
        chargeTimeCount?.text = timeStr

        viewBinding.root.postDelayed({
            updateTimeDiff()
        }, 1000)

    }

    // 每隔一段时间轮询充电状态，判断充电是否已经结束
    private fun checkChargeStatus() {
        // The check runs when the delay ends, so a poll posted before stop was pressed is dropped.
        viewBinding.root.postDelayed({
            if (chargeStopped) {
                return@postDelayed
            }
            viewModel.checkChargeStatusResult(
                CheckChargeStatusParam(
                    startChargeSeq, operatorId
                )
            )
        }, checkChargeStatusDelay)
    }

    /**
     * The isFinishing guard keeps a later reply that also reports completion from launching
     * ChargeCompleteActivity a second time.
     */
    private fun chargeComplete() {
        dismissAllDialog()
        if (!isFinishing) {
            ZZToast.showInfo("充电已结束")
            ChargeCompleteActivity.launch(startChargeSeq, operatorId)
            finish()
        }
    }

    /**
     * Only the empty view's image and text change; its visibility stays as showEmptyView set it.
     */
    private fun requestFail(errMsg: String) {
        baseViewBinding.imgEmpty.setImageResource(R.mipmap.service_ic_charge_start_fail)
        baseViewBinding.txtEmpty.text = errMsg
    }

    /**
     * All rows are cleared and rebuilt on every reply.
     */
    private fun render(data: Map<String, String>) {
        viewBinding.chargeStationInfo.removeAllViews()
        data.forEach {
            val lp = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
            lp.topMargin = UIUtils.dip2px(this, 10f)
            val view = ChargeManager.genOrderStatusItem(it, this)
            if (it.key == "充电时长") {
                // The item built by ChargeManager is treated as a ViewGroup whose second child is
                // the value TextView.
                chargeTimeCount = (view as ViewGroup).getChildAt(1) as TextView
            }
            viewBinding.chargeStationInfo.addView(view, lp)
        }
    }
}
