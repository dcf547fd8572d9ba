/*
 * Shows and changes a car's charging settings: immediate or scheduled charging, the maximum charge
 * current and the charge limit percentage. Vehicle state arrives through viewModel.carLiveData
 * into updateView, which turns the reported values into seek bar positions and a chargeMode code;
 * switchMode then redraws the tabs, the save button label and the time fields. User actions (the
 * save button, or releasing either seek bar) show the mask and a loading indicator, set
 * hasSendCode and send a command through sendControlCodeWithoutLoading. onCodeResult later hides
 * the mask and the indicator for the returned CodeType. Fields with an s prefix come from vehicle
 * data, and those with a u prefix hold the user's time picks, which win when both exist.
 */
package cn.solsarix.car

import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.os.Build
import android.view.Gravity
import android.view.View
import android.widget.SeekBar
import androidx.constraintlayout.widget.ConstraintLayout
import cn.elbedor.zzkit.StatusBarUtil
import cn.elbedor.zzkit.ZZToast
import cn.solsarix.baselibrary.network.data.BaseResult
import cn.solsarix.baselibrary.utils.OnShakeClickListener
import cn.solsarix.baselibrary.utils.UIUtils
import cn.solsarix.baselibrary.view.OnTimeSelectListener
import cn.solsarix.baselibrary.view.WheelPickerTimeDialog
import cn.solsarix.car.databinding.ControlChargeActivityBinding
import cn.solsarix.car.entity.CarLiveDataBean
import cn.solsarix.car.entity.CodeType
import cn.solsarix.car.utils.ControlTextUtils
import cn.solsarix.car.utils.OnControlClickListener
import java.util.Calendar
import java.util.Date
import kotlin.math.ceil

class ChargeControlActivity : BaseCarControlActivity() {

    /**
     * Assigned only in getContentView, so being lateinit means any access before that throws.
     */
    lateinit var viewBinding: ControlChargeActivityBinding

    override fun getContentView(): View {
            viewBinding = ControlChargeActivityBinding.inflate(layoutInflater)
            return viewBinding.root
        }


    /**
     * True when the immediate-charge tab is shown and false for the scheduled tab; the save button
     * reads it to choose between setChargeNow and setOrderCharge.
     */
    private var isChargeNowMode = true

    private var curProcess = 0
    private var qocProcess = 0
    /**
     * 0 means no active mode, 1 immediate mode with chargeStatus "3", 2 scheduled mode with
     * chargeStatus "3", 3 scheduled mode with any other status; see updateView.
     */
    private var chargeMode = 0
    /**
     * Hour and minute values sent by setOrderCharge, filled either by the time picker or as a side
     * effect of getNextMinuteTime.
     */
    private var chargeOrderStartHour = 0
    private var chargeOrderStartMinute = 0
    private var chargeOrderEndHour = 0
    private var chargeOrderEndMinute = 0
    private var chargeCurrent = 0
    private var chargeQuantity = 0
    /**
     * Times the user picked in this screen; updateView prefers them over the vehicle's reported
     * times.
     */
    private var uChargeStartTime: String? = null
    private var uChargeEndTime: String? = null
    private var sChargeStartTime: String? = null
    private var sChargeEndTime: String? = null
    /**
     * Set by any sent command so that finish reports RESULT_OK to the caller.
     */
    private var hasSendCode = false
    /**
     * Seek bar progress (0 to 100) derived from vehicle data in updateView and applied by
     * updateSeekView.
     */
    private var sCurProcess = 0
    private var sQocProcess = 0

    override fun initViews() {
        super.initViews()
        // The status bar is not fitted (see setStatusBar), so the title bar is pushed down by its
        // height by hand.
        val lp = viewBinding.layoutTitleView.layoutParams as ConstraintLayout.LayoutParams
        lp.topMargin = UIUtils.getStatusBarHeight(this)
        hideTitleBar()

        viewBinding.btnBack.setOnClickListener {
            finish()
        }
        // Starts on the immediate tab; updateView may switch tabs once vehicle data arrives.
        switchMode(true)

        updateSeekView()

        viewBinding.chargeFunPanel.txtNowChargeOrder.setOnClickListener {
            isUserSetting = true
            switchMode(false)
        }

        viewBinding.chargeFunPanel.txtOrderChargeNow.setOnClickListener {
            isUserSetting = true
            switchMode(true)
        }

        // An empty listener makes the mask consume taps, so controls beneath it stay unreachable
        // while a command is pending.
        viewBinding.viewMask.setOnClickListener {}

        viewBinding.chargeFunPanel.txtStartTime.setOnClickListener(object : OnShakeClickListener() {
            override fun onControlClick(v: View) {
                val dialog = WheelPickerTimeDialog(
                    this@ChargeControlActivity, false, object : OnTimeSelectListener {
                        override fun onSelect(hour: String, minute: String) {
                            chargeOrderStartHour = hour.toInt()
                            chargeOrderStartMinute = minute.toInt()
                            // The picked time is shown unpadded, for example 8:5, while the
                            // defaults from getNextMinuteTime are padded through formatString.
                            uChargeStartTime = "$chargeOrderStartHour:$chargeOrderStartMinute"
                            viewBinding.chargeFunPanel.txtStartTime.text = uChargeStartTime
                        }
                    })
                dialog.show()
            }
        })

        viewBinding.chargeFunPanel.txtEndTime.setOnClickListener(object : OnShakeClickListener() {
            override fun onControlClick(v: View) {
                val dialog = WheelPickerTimeDialog(
                    this@ChargeControlActivity, true, object : OnTimeSelectListener {
                        override fun onSelect(hour: String, minute: String) {
                            chargeOrderEndHour = hour.toInt()
                            chargeOrderEndMinute = minute.toInt()
                            uChargeEndTime = "$chargeOrderEndHour:$chargeOrderEndMinute"
                            viewBinding.chargeFunPanel.txtEndTime.text = uChargeEndTime
                        }
                    })
                dialog.show()
            }
        })
        viewBinding.chargeFunPanel.btnSave.setOnClickListener(object :
            OnControlClickListener(isVirtual) {
            override fun onControlClick(v: View, pwd: String) {
                // Virtual mode sends nothing, so no mask or loading state is ever shown for it.
                if (isVirtual) return
                showMaskView(true)
                showConfirmLoading(true)
                hasSendCode = true
                // The action depends on the current vehicle mode rather than only on the tab, so
                // the same button can start, stop or cancel charging to match its label from
                // switchMode.
                when (chargeMode) {
                    0 -> {
                        // With no active mode, the visible tab decides whether to start immediate
                        // charging or send the chosen schedule window.
                        if (isChargeNowMode) {
                            sendControlCodeWithoutLoading {
                                viewModel.setChargeNow()
                            }
                        } else {
                            sendControlCodeWithoutLoading {
                                viewModel.setOrderCharge(
                                    chargeOrderStartHour,
                                    chargeOrderStartMinute,
                                    chargeOrderEndHour,
                                    chargeOrderEndMinute
                                )
                            }
                        }
                    }
                    // Immediate charging is active, so the button labelled stop charging sends
                    // controlCharge(false).
                    1 -> {
                        sendControlCodeWithoutLoading {
                            viewModel.controlCharge(false)
                        }
                    }
                    2, 3 -> {
                        if (chargeMode == 3) {
                            // The toast says the reservation will be cancelled and immediate mode
                            // restored; mode 3 cancels by switching back to immediate charging.
                            ZZToast.showInfo("预约充电即将取消，将返回立即充电模式")
                            sendControlCodeWithoutLoading {
                                viewModel.setChargeNow()
                            }
                        } else {
                            sendControlCodeWithoutLoading {
                                viewModel.controlCharge(false)
                            }
                        }

                    }
                }
            }
        })

        viewBinding.chargeFunPanel.seekbarCurrent.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(
                seekBar1: SeekBar?,
                progress: Int,
                fromUser: Boolean
            ) {
                curProcess = progress
                // Maps progress 0..100 linearly onto 5..67 A; for example progress 50 gives 5 + 31
                // = 36 A, and progress 100 gives 67 A.
                chargeCurrent = (5 + (progress / 100.0f * 62)).toInt()
                println("======================  seekBar :      $progress")
                setSeekChargeCurText()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                println("======================  seekBar :      onStopTrackingTouch")

                // The value only changes on release, so dragging updates the label each step but
                // sends one command per gesture.
                if (isVirtual) {
                    return
                }
                // Runs through the same OnControlClickListener flow as the save button, which
                // supplies pwd before onControlClick sends the new maximum current.
                object : OnControlClickListener(isVirtual) {
                    override fun onControlClick(
                        v: View,
                        pwd: String
                    ) {

                        showMaskView(true)
                        showCurLoadingView(true)
                        hasSendCode = true
                        sendControlCodeWithoutLoading {
                            viewModel.setChargeMaxCur(chargeCurrent)
                        }
                    }
                }.onClick(seekBar!!)
            }
        })
        viewBinding.chargeFunPanel.seekbarQuantity.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(
                seekBar1: SeekBar?,
                progress: Int,
                fromUser: Boolean
            ) {
                qocProcess = progress
                println("======================  seekBar :      $progress")
                // Maps progress 0..100 onto 50..100 percent; progress 40 gives 50 + 20 = 70%.
                chargeQuantity = (50 + (progress.toFloat() / 100 * 50)).toInt()
                setSeekMaxQocText()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                println("======================  seekBar :      onStopTrackingTouch")

                if (isVirtual) {
                    return
                }
                object : OnControlClickListener(isVirtual) {
                    override fun onControlClick(
                        v: View,
                        pwd: String
                    ) {
                        showMaskView(true)
                        showQocLoadingView(true)
                        hasSendCode = true
                        sendControlCodeWithoutLoading {
                            viewModel.setChargeMaxQoc(chargeQuantity)
                        }
                    }
                }.onClick(seekBar!!)
            }
        })
    }

    override fun setStatusBar() {
        StatusBarUtil.setStatusBarWithoutFitsSystem(this)
    }

    /**
     * Skipped while chargeCurrent is still 0, before any progress change has set it.
     */
    fun setSeekChargeCurText() {
        if (chargeCurrent <= 0) return
        // The span covers index 4 up to the trailing A, which brackets the number after the fixed
        // four-character prefix.
        val tips = "充电电流 ${chargeCurrent}A"
        viewBinding.chargeFunPanel.txtMaxCurrentTips.text =
            ControlTextUtils.getSpanText(tips, "#FF4C6CE0", 4, tips.length - 1)
    }

    fun setSeekMaxQocText() {
        if (chargeQuantity <= 0) return
        // The span runs from index 3 to length minus 4, which brackets the number between the
        // prefix and the four characters of the "% " ending.
        val tips = "充电至 ${chargeQuantity}% 停止"
        viewBinding.chargeFunPanel.txtMaxQuantityTips.text =
            ControlTextUtils.getSpanText(tips, "#FF4C6CE0", 3, tips.length - 4)
    }


    /**
     * Redraws the tabs and save button for the chosen tab; the label also depends on chargeMode,
     * so updateView sets chargeMode before calling this.
     */
    private fun switchMode(now: Boolean) {
        isChargeNowMode = now
        val paddingBottom = 8
        if (now) {
            viewBinding.chargeFunPanel.txtOrderChargeNow.visibility = View.INVISIBLE
            viewBinding.chargeFunPanel.txtOrderChargeOrder.visibility = View.INVISIBLE
            viewBinding.chargeFunPanel.txtNowChargeNow.visibility = View.VISIBLE
            viewBinding.chargeFunPanel.txtNowChargeOrder.visibility = View.VISIBLE
            viewBinding.chargeFunPanel.txtTips.visibility = View.INVISIBLE
            viewBinding.chargeFunPanel.layoutTime.visibility = View.INVISIBLE
            viewBinding.chargeFunPanel.txtModeSupportTips.visibility = View.GONE

            viewBinding.chargeFunPanel.btnSave.setBackgroundResource(R.drawable.control_charge_commit_btn_bg)
            viewBinding.chargeFunPanel.btnSave.isEnabled = true
            // Mode 1 (immediate charging active) turns the button into stop charging; otherwise it
            // starts immediate mode.
            viewBinding.chargeFunPanel.btnSave.text = if (chargeMode == 1) "停止充电" else "开启立即模式"

            // paddingBottom holds 8, which is the value of View.GONE, so viewEnable is shown only
            // in mode 1 and hidden otherwise.
            viewBinding.chargeFunPanel.viewEnable.visibility =
                if (chargeMode == 1) View.VISIBLE else paddingBottom

        } else {
            viewBinding.chargeFunPanel.txtOrderChargeNow.visibility = View.VISIBLE
            viewBinding.chargeFunPanel.txtOrderChargeOrder.visibility = View.VISIBLE
            viewBinding.chargeFunPanel.txtNowChargeNow.visibility = View.INVISIBLE
            viewBinding.chargeFunPanel.txtNowChargeOrder.visibility = View.INVISIBLE
            viewBinding.chargeFunPanel.txtTips.visibility = View.VISIBLE
            viewBinding.chargeFunPanel.layoutTime.visibility = View.VISIBLE
            viewBinding.chargeFunPanel.txtModeSupportTips.visibility = View.VISIBLE

            viewBinding.chargeFunPanel.btnSave.setBackgroundResource(R.drawable.control_order_charge_commit_btn_bg)
            viewBinding.chargeFunPanel.btnSave.isEnabled = true
            viewBinding.chargeFunPanel.btnSave.text =
                when (chargeMode) {
                    2 -> "停止充电"
                    3 -> "取消预约"
                    else -> "开启预约模式"
                }

            // Modes 2 and 3 show the known schedule times; otherwise the defaults are used: 5
            // minutes from now to start and 185 minutes from now to end, a three-hour window.
            viewBinding.chargeFunPanel.txtStartTime.text =
                if (chargeMode == 2 || chargeMode == 3) (sChargeStartTime
                    ?: getNextMinuteTime(5, true)) else getNextMinuteTime(5, true)
            viewBinding.chargeFunPanel.txtEndTime.text =
                if (chargeMode == 2 || chargeMode == 3) (sChargeEndTime
                    ?: getNextMinuteTime(185, false)) else getNextMinuteTime(
                    185,
                    false
                )

            viewBinding.chargeFunPanel.viewEnable.visibility =
                if (chargeMode == 2) View.VISIBLE else paddingBottom
        }
    }

    /**
     * Setting progress fires onProgressChanged, which recomputes chargeCurrent and chargeQuantity
     * before the labels are refreshed.
     */
    private fun updateSeekView() {
        viewBinding.chargeFunPanel.seekbarCurrent.progress = sCurProcess
        viewBinding.chargeFunPanel.seekbarQuantity.progress = sQocProcess
        setSeekChargeCurText()
        setSeekMaxQocText()
    }

    private fun buildDrawable(drawable: LayerDrawable): Drawable {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val height = UIUtils.dip2px(this, 14f)
            drawable.setLayerHeight(0, height)
            drawable.setLayerHeight(1, height)
            drawable.setLayerHeight(2, height)
            drawable.setLayerGravity(0, Gravity.CENTER_VERTICAL)
            drawable.setLayerGravity(1, Gravity.CENTER_VERTICAL)
            drawable.setLayerGravity(2, Gravity.CENTER_VERTICAL)
        }
        return drawable
    }

    /**
     * Virtual mode never observes live data, so the screen keeps its initial defaults.
     */
    override fun initData() {
        super.initData()
        if (isVirtual) return
        showLoadingDialog()
        viewModel.carLiveData.observe(this) { it ->
            if (it is BaseResult.Success) {
                it.data?.let {
                    updateView(it)
                }
            }
            // Dismissed on every emission, including failures, so a failed load does not leave the
            // loading dialog open.
            dismissAllDialog()
        }
    }

    /**
     * Applies one vehicle snapshot: charge marker, seek bar positions, schedule times and, unless
     * the user has already picked a tab, the charge mode and tab.
     */
    private fun updateView(data: CarLiveDataBean) {

        viewBinding.txtCurrentMode.visibility = View.GONE
        viewBinding.txtInstr.visibility = View.GONE

        setCurrentView(data.remainPower)
        // Inverse of the current mapping in onProgressChanged; a reported 36 A gives ceil(31 * 100
        // / 62) = 50. A null value gives ceil(-8.06) = -8, which the SeekBar clamps to its
        // minimum.
        sCurProcess = ceil(
            (((data.chargeMaxValue?.toDouble() ?: 0.0) - 5)
                    * 100f / 62f)
        ).toInt()

        // Inverse of the quantity mapping; a reported 80% gives ceil(30 * 100 / 50) = 60.
        sQocProcess = ceil(((data.socMaxValue?.toDouble() ?: 0.0) - 50) * 100f / 50f).toInt()
        updateSeekView()
        // Stored before the isUserSetting check, so later tab switches still see the latest times.
        sChargeStartTime = uChargeStartTime ?: data.chargeStartTime
        sChargeEndTime = uChargeEndTime ?: data.chargeEndTime
        // After the user taps a tab, incoming data no longer resets chargeMode or switches the
        // tab, so the user's choice is kept.
        if (isUserSetting) return
        chargeMode = 0
        // rechargeType "1" selects the immediate tab, "2" the scheduled tab with mode 2 or 3, and
        // any other value keeps the current tab with mode 0.
        if (data.rechargeType == "1") {
            if (data.chargeStatus == "3") {
                chargeMode = 1
                viewBinding.txtCurrentMode.text = "当前处于：立即充电模式"
                viewBinding.txtCurrentMode.visibility = View.VISIBLE
            } else {
                chargeMode = 0
            }
            switchMode(true)
        } else if (data.rechargeType == "2") {
            chargeMode = if (data.chargeStatus == "3") 2 else 3
            switchMode(false)
            viewBinding.txtCurrentMode.text = "当前处于：预约充电模式"
            viewBinding.txtCurrentMode.visibility = View.VISIBLE
            viewBinding.txtInstr.visibility = View.VISIBLE
        } else {
            chargeMode = 0
            switchMode(isChargeNowMode)
        }

    }

    /**
     * Places a marker over the charge limit bar at the current battery percentage, hiding it below
     * 50 because the bar starts at 50%.
     */
    private fun setCurrentView(qoc: String?) {
        if ((qoc?.toInt() ?: 0) < 50) {
            viewBinding.chargeFunPanel.viewCurrentPercent.visibility = View.GONE
            viewBinding.chargeFunPanel.imgCurrentPercent.visibility = View.GONE
        } else {
            val lp =
                viewBinding.chargeFunPanel.viewCurrentPercent.layoutParams as ConstraintLayout.LayoutParams
            // Offset equals the min-label width plus 10dp plus 214dp spread over 50 percentage
            // points; remainPower 75 gives 214 / 50 * 25 = 107dp past the bar start.
            val left = viewBinding.chargeFunPanel.txtMinQuantity.width + UIUtils.dip2px(this, 10f) +
                    UIUtils.dip2px(this, 214f).toFloat() / 50 * ((qoc?.toInt() ?: 0) - 50)
            lp.marginStart = left.toInt()
            viewBinding.chargeFunPanel.viewCurrentPercent.layoutParams = lp
            viewBinding.chargeFunPanel.viewCurrentPercent.visibility = View.VISIBLE
            viewBinding.chargeFunPanel.imgCurrentPercent.visibility = View.VISIBLE
        }

    }

    /**
     * While shown, the save button is disabled; the spinner is placed over the current thumb using
     * the label width, a 10dp gap and the thumb's left bound.
     */
    fun showCurLoadingView(show: Boolean) {
        viewBinding.chargeFunPanel.btnSave.isEnabled = !show
        if (!show) {
            viewBinding.chargeFunPanel.seekCurLoading.visibility = View.GONE
        } else {
            val lp =
                viewBinding.chargeFunPanel.seekCurLoading.layoutParams as ConstraintLayout.LayoutParams

            val startOffset =
                viewBinding.chargeFunPanel.txtMinCurrent.width + UIUtils.dip2px(this, 10f) +
                        viewBinding.chargeFunPanel.seekbarCurrent.thumb.bounds.left

            lp.marginStart = startOffset.toInt()
            viewBinding.chargeFunPanel.seekCurLoading.layoutParams = lp
            viewBinding.chargeFunPanel.seekCurLoading.visibility = View.VISIBLE
        }
    }

    fun showQocLoadingView(show: Boolean) {
        viewBinding.chargeFunPanel.btnSave.isEnabled = !show
        if (!show) {
            viewBinding.chargeFunPanel.seekQocLoading.visibility = View.GONE
        } else {
            val lp =
                viewBinding.chargeFunPanel.seekQocLoading.layoutParams as ConstraintLayout.LayoutParams
            val startOffset =
                viewBinding.chargeFunPanel.txtMinQuantity.width + UIUtils.dip2px(this, 10f) +
                        viewBinding.chargeFunPanel.seekbarQuantity.thumb.bounds.left

            lp.marginStart = startOffset.toInt()
            viewBinding.chargeFunPanel.seekQocLoading.layoutParams = lp
            viewBinding.chargeFunPanel.seekQocLoading.visibility = View.VISIBLE
        }
    }

    /**
     * Hides the button text while the spinner is shown; on hide the label is restored from the tab
     * alone, not from chargeMode.
     */
    fun showConfirmLoading(show: Boolean) {
        viewBinding.chargeFunPanel.lottieConfirmLoading.visibility =
            if (show) View.VISIBLE else View.GONE
        if (show) {
            viewBinding.chargeFunPanel.btnSave.text = ""
        } else {
            viewBinding.chargeFunPanel.btnSave.text =
                if (isChargeNowMode) "开启立即模式" else "开启预约模式"
        }
    }

    /**
     * 获取当前时间之后指定分钟数的时间，并记录为预约开始或结束时间
     */
    private fun getNextMinuteTime(minute: Int, startTime: Boolean): String {
        // Besides returning padded HH:mm, this stores the hour and minute into the start or end
        // order fields, so the displayed default is also what the save button sends.
        val calendar = Calendar.getInstance()
        // For example, at 22:58 with minute 185 this gives 02:03; only the time of day is kept, so
        // the date rollover is dropped.
        val date = Date(Date().time + minute * 60 * 1000)
        calendar.setTime(date)
        val hour = calendar.get(Calendar.HOUR_OF_DAY)
        val min = calendar.get(Calendar.MINUTE)
        if (startTime) {
            chargeOrderStartHour = hour
            chargeOrderStartMinute = min
        } else {
            chargeOrderEndHour = hour
            chargeOrderEndMinute = min
        }
        return "${ControlTextUtils.formatString(hour)}:${ControlTextUtils.formatString(min)}"
    }

    /**
     * Called with the type of a finished command; it always clears the mask, then hides the
     * loading view that belongs to that command.
     */
    override fun onCodeResult(type: CodeType?) {
        showMaskView(false)
        type?.let {
            when (it) {
                CodeType.SET_CHARGE_CUR -> {
                    showCurLoadingView(false)
                }
                CodeType.SET_CHARGE_QOC -> {
                    showQocLoadingView(false)
                }
                CodeType.SET_CHARGE_NOW -> {
                    showConfirmLoading(false)
                }
                CodeType.SET_CHARGE_ORDER -> {
                    showConfirmLoading(false)
                }
                CodeType.SET_CHARGE_STOP -> {
                    showConfirmLoading(false)
                }
                else -> {
                }
            }
        }
    }

    /**
     * -1 is Activity.RESULT_OK, so the caller learns that at least one command was sent.
     */
    override fun finish() {
        if (hasSendCode) setResult(-1)
        super.finish()
    }

    /**
     * Shown before each command and hidden in onCodeResult.
     */
    fun showMaskView(show: Boolean) {
        viewBinding.viewMask.visibility = if (show) View.VISIBLE else View.GONE
    }
}
