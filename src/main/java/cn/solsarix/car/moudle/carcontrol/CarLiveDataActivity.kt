/*
 * Shows a live snapshot of the car from a CarLiveDataBean passed in the intent extra
 * "detail_data". Each value is revealed in timed stages inside one main-thread coroutine. After 2
 * s it shows mileage, the consumption gauges and their numbers. After a further 1 s it shows tyre
 * pressures and builds the list of flagged tyres and open windows that drives the car animation.
 * After another 1 s it fills in the window and handbrake text. updateCarLottie works on the
 * lottieData that initViews loads, and onDestroy cancels the job so that no pending stage touches
 * the views afterwards.
 */
package cn.solsarix.car.moudle.carcontrol

import android.animation.ValueAnimator
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import cn.elbedor.zzkit.StatusBarUtil
import cn.elbedor.zzkit.ZZValidator
import cn.solsarix.baselibrary.base.BaseActivity
import cn.solsarix.baselibrary.base.entity.CustomValue
import cn.solsarix.baselibrary.utils.OnShakeClickListener
import cn.solsarix.baselibrary.utils.lottie.model.LottieData
import cn.solsarix.baselibrary.utils.lottie.model.LottieUtils
import cn.solsarix.car.databinding.CarLiveDataActivityBinding
import cn.solsarix.car.entity.CarLiveDataBean
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 描述：我的车-车辆实时数据
 */
class CarLiveDataActivity : BaseActivity() {

    private lateinit var viewBinding: CarLiveDataActivityBinding
    private lateinit var lottieData: LottieData

    /**
     * This job is the parent of every coroutine launched from uiScope, so cancelling it in
     * onDestroy stops any stage still waiting in a delay.
     */
    private var viewModelJob = SupervisorJob()
    /**
     * Dispatchers.Main keeps the code after each delay on the UI thread, so it can update views
     * directly.
     */
    private var uiScope = CoroutineScope(Dispatchers.Main + viewModelJob)

    override fun getContentView(): View {
        viewBinding = CarLiveDataActivityBinding.inflate(layoutInflater)
        return viewBinding.root
    }

    override fun setStatusBar() {
        StatusBarUtil.setStatusBarWithoutFitsSystem(false, this)
    }

    override fun initViews() {
        hideTitleBar()
        // The consumption titles and values are hidden unless the remote energy-consumption flag
        // is on; updateView still animates their numbers either way.
        showEP()

        // This template is read again each time updateCarLottie turns on elements for flagged
        // windows and tyres.
        lottieData = LottieUtils.getLottieData("car_window_wheel_lottie.json")
        viewBinding.btnFinish.setOnClickListener {
            finish()
        }

        viewBinding.btnPhysical.setOnClickListener(object : OnShakeClickListener() {
            override fun onControlClick(v: View) {
                ARouter.getInstance().build("/app/vehicle/exam").navigation(this@CarLiveDataActivity)
            }
        })
    }

    override fun initData() {
        try {
            // If the extra is missing or of another type, the cast throws; the exception is caught
            // and printed, and no staged update is started.
            updateView(intent.getSerializableExtra("detail_data") as CarLiveDataBean)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    private fun updateView(data: CarLiveDataBean) {
        uiScope.launch {
            delay(2000)

            //车辆总里程
            val mileage = data.totalMileage
            if (mileage != null) {
                viewBinding.txtTotalKilo.setDuration(1000)
                // The mileage is rounded to a whole number before the counter animates up from
                // "0"; for example "12345.6" shows as 12346.
                viewBinding.txtTotalKilo.setNumberString("0", mileage.toDouble().roundToInt().toString())
            }


            //刷新电油耗
            viewBinding.lottieElectricity.apply {
                // A null reading counts as 0, which falls in the best band and stops the gauge at
                // frame 120.
                val value = (data.thisAvgPowCurrent ?: "0").toFloat()
                // The first matching range wins, so exactly 9.0 lands in the 0–9 band (120), not
                // 9–12. Values above 12 or below 0 get 96.
                val frame = if (value in 0.0..9.0) {
                    //优秀
                    120
                } else if (value in 9.0..12.0) {
                    //良好
                    104
                } else {
                    //一般
                    96
                }
                // Capping the max frame makes the gauge animation stop at the band's position
                // instead of playing to the end.
                setMaxFrame(frame)
                playAnimation()
            }

            viewBinding.lottieOil.apply {
                val value = (data.thisAvgFuelConsum ?: "0").toFloat()
                // This uses the same banding as electricity, with fuel thresholds of 7 and 10: a
                // reading of 7.0 maps to 120, and 8.5 maps to 104.
                val frame = if (value in 0.0..7.0) {
                    //优秀
                    120
                } else if (value in 7.0..10.0) {
                    //良好
                    104
                } else {
                    //一般
                    96
                }
                setMaxFrame(frame)
                playAnimation()
            }


            //电耗
            viewBinding.txtElectricValue.apply {
                val kw = data.thisAvgPowCurrent
                if (kw != null) {
                    setDuration(400)
                    // The text animates from "0.0" to the parsed value, so "5" is shown as "5.0".
                    setNumberString("0.0", kw.toFloat().toString())
                }
            }

            //油耗
            viewBinding.txtOilValue.apply {
                setDuration(400)
                val kilo = data.thisAvgFuelConsum
                if (kilo != null) {
                    setNumberString("0.0", kilo.toFloat().toString())
                }
            }

            delay(1000)
            //轮胎气压 + 车窗
            val windowTyreList: ArrayList<String> = arrayListOf()


            // A missing pressure defaults to 0.0, which is below 2.4, so that tyre is flagged.
            // Anything outside 2.4–3.4 is flagged: for example 2.3 and 3.5 are flagged, while 2.4
            // and 3.4 are not.
            val lfPressuer = data.lfPressuer ?: "0.0"
            if (lfPressuer.toDouble() < 2.4 || lfPressuer.toDouble() > 3.4) {
                windowTyreList.add(CarLiveState.WHEEL_FRONT_LEFT.value)

                // Besides being tagged for the car animation, a flagged tyre shows its warning
                // icon and has its pressure text turned red.
                viewBinding.imgPressureTopLeftWarning.visibility = View.VISIBLE
                viewBinding.txtPressureTopLeftValue.setTextColor(Color.parseColor("#F10000"))
            }

            val rfPressuer = data.rfPressuer ?: "0.0"
            if (rfPressuer.toDouble() < 2.4 || rfPressuer.toDouble() > 3.4) {
                windowTyreList.add(CarLiveState.WHEEL_FRONT_RIGHT.value)
                viewBinding.imgPressureTopRightWarning.visibility = View.VISIBLE
                viewBinding.txtPressureTopRightValue.setTextColor(Color.parseColor("#F10000"))
            }

            val lrPressuer = data.lrPressuer ?: "0.0"
            if (lrPressuer.toDouble() < 2.4 || lrPressuer.toDouble() > 3.4) {
                windowTyreList.add(CarLiveState.WHEEL_BACK_LEFT.value)
                viewBinding.imgPressureBottomLeftWarning.visibility = View.VISIBLE
                viewBinding.txtPressureBottomLeftValue.setTextColor(Color.parseColor("#F10000"))
            }

            val rrPressuer = data.rrPressuer ?: "0.0"

            if (rrPressuer.toDouble() < 2.4 || rrPressuer.toDouble() > 3.4) {
                windowTyreList.add(CarLiveState.WHEEL_BACK_RIGHT.value)
                viewBinding.imgPressureBottomRightWarning.visibility = View.VISIBLE
                viewBinding.txtPressureBottomRightValue.setTextColor(Color.parseColor("#F10000"))
            }


            // A window status of "2" is treated as open and adds that window's tag to the
            // animation.
            if ("2" == data.lfWindowStatus) {
                windowTyreList.add(CarLiveState.WINDOW_FRONT_LEFT.value)
            }
            if ("2" == data.rfWindowStatus) {
                windowTyreList.add(CarLiveState.WINDOW_FRONT_RIGHT.value)
            }
            if ("2" == data.lrWindowStatus) {
                windowTyreList.add(CarLiveState.WINDOW_BACK_LEFT.value)
            }
            if ("2" == data.rrWindowStatus) {
                windowTyreList.add(CarLiveState.WINDOW_BACK_RIGHT.value)
            }
            // The car animation is only rebuilt and shown when at least one tyre or window is
            // flagged.
            if (!ZZValidator.isEmpty(windowTyreList)) {
                updateCarLottie(tag = windowTyreList.toTypedArray())
            }


            //轮胎气压
            viewBinding.txtPressureTopLeftValue.apply {
                val lfPressuer = data.lfPressuer
                if (lfPressuer != null) {
                    setDuration(400)
                    // The animated pressure text is skipped for a null reading, even though the
                    // range check above flagged that tyre using 0.0.
                    setNumberString("0.0", lfPressuer.toFloat().toString())
                }
            }
            viewBinding.txtPressureTopRightValue.apply {
                val rfPressuer = data.rfPressuer
                if (rfPressuer != null) {
                    setDuration(400)
                    setNumberString("0.0", rfPressuer.toFloat().toString())
                }
            }
            viewBinding.txtPressureBottomLeftValue.apply {
                val lrPressuer = data.lrPressuer
                if (lrPressuer != null) {
                    setDuration(400)
                    setNumberString("0.0", lrPressuer.toFloat().toString())
                }
            }

            viewBinding.txtPressureBottomRightValue.apply {
                val rrPressuer = data.rrPressuer
                if (rrPressuer != null) {
                    setDuration(400)
                    setNumberString("0.0", rrPressuer.toFloat().toString())
                }
            }

            delay(1000)
            val sb = StringBuilder("")

            // When all four windows report "2", a single summary replaces the four per-window
            // labels.
            if (
                "2" == data.lfWindowStatus
                && "2"== data.rfWindowStatus
                && "2" == data.lrWindowStatus
                && "2" == data.rrWindowStatus
            ) {
                sb.append("全开")
            } else {
                if ("2" == data.lfWindowStatus) {
                    sb.append("左前 ")
                }
                if ("2" == data.rfWindowStatus) {
                    sb.append("右前 ")
                }
                if ("2" == data.lrWindowStatus) {
                    sb.append("左后 ")
                }
                if ("2" == data.rrWindowStatus) {
                    sb.append("右后 ")
                }
            }

            // An empty builder means no window was open, so the status reads closed; otherwise it
            // reads not closed and the list shows which windows are open.
            viewBinding.txtWindowStatus.text = if (TextUtils.isEmpty(sb.toString())) "已关" else "未关"
            viewBinding.txtWindowOpenList.text = sb

            //手刹状态
            viewBinding.txtHandbrakeStatus.text = when (val status = data.handBreakStatus
                ?: "0") {
                "0" -> "--"
                "4" -> "已开"
                else -> "已关"
            }
        }
    }

    /**
     * Each tag is marked visible on the shared lottieData, which is then serialised with Gson and
     * loaded into lottieCar as its animation. The animation loops forever and the view is made
     * visible only after it has been loaded.
     */
    private fun updateCarLottie(vararg tag: String) {
        tag.forEach {
            lottieData.setElementVisible(it, true)
        }

        viewBinding.lottieCar.apply {
            setAnimationFromJson(Gson().toJson(lottieData), null)
            repeatCount = ValueAnimator.INFINITE
            playAnimation()
            visibility = View.VISIBLE
        }
    }


    private fun showEP() {
        // The same flag controls all six consumption views together.
        val isShow = isShowEP()
        viewBinding.txtElectricTitle.visibility = if (isShow) View.VISIBLE else View.GONE

        viewBinding.txtElectricTitle100km.visibility = if (isShow) View.VISIBLE else View.GONE

        viewBinding.txtElectricValue.visibility = if (isShow) View.VISIBLE else View.GONE

        viewBinding.txtOilTitle.visibility = if (isShow) View.VISIBLE else View.GONE

        viewBinding.txtOilTitle100km.visibility = if (isShow) View.VISIBLE else View.GONE

        viewBinding.txtOilValue.visibility = if (isShow) View.VISIBLE else View.GONE

    }

    private fun isShowEP(): Boolean {
        try {
            // A null CustomValue, service or flag gives false, and any exception while reading it
            // is printed and also gives false.
            return CustomValue.get?.service?.carLastEnergyConsumeIsOpen ?: false
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModelJob.cancel()
    }
}
