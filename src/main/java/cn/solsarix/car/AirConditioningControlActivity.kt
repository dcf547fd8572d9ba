/*
 * Controls a car's air conditioning: on/off and a target temperature adjusted in 0.5° steps. Start
 * values come from the launching intent. On a virtual car the buttons only change the screen;
 * otherwise they clamp the temperature to 18–32.5 and send a command through the shared view model
 * with the loading dialog shown. Car status polled by the base class arrives on carLiveData and
 * drives updateView, which keeps conditioningMode in step with the switch. setResultOk hands the
 * final mode and temperature back to the caller in a bundle.
 */
package cn.solsarix.car

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import cn.elbedor.zzkit.ZZToast
import cn.solsarix.baselibrary.network.data.BaseResult
import cn.solsarix.car.databinding.ControlAirConditioningActivityBinding
import cn.solsarix.car.utils.OnControlClickListener

class AirConditioningControlActivity : BaseCarControlActivity() {
    lateinit var viewBinding: ControlAirConditioningActivityBinding
    /**
     * Mirrors the switch state; besides initViews, only updateView changes it.
     */
    var conditioningMode = 0//0关闭，1打开
    var conditioningTemperature = 26.0f//26度

    override fun getContentView(): View {
        viewBinding = ControlAirConditioningActivityBinding.inflate(layoutInflater);
        return viewBinding.root
    }

    override fun initViews() {
        super.initViews()
        setActivityTitle("空调控制")
        conditioningMode = intent.getIntExtra("condition_mode", 0)
        conditioningTemperature = intent.getFloatExtra("condition_temperature", 26.0f)
        // Sends the opposite of the current switch state; on a real car the switch is not flipped
        // here, only when a later status update reaches updateView.
        viewBinding.btnOpenAir.setOnClickListener(object : OnControlClickListener(isVirtual) {
            override fun onControlClick(view: View, pwd: String) {
                if (isVirtual) {
                    updateView(!viewBinding.switchOpenAir.isChecked)
                } else {
                    // The intent value is not clamped on entry, so 33.0 from the caller is sent as
                    // 32.5.
                    val temp = when {
                        conditioningTemperature < 18.0f -> 18.0f
                        conditioningTemperature > 32.5f -> 32.5f
                        else -> conditioningTemperature
                    }
                    sendControlCode {
                        viewModel.controlAirCondition(!viewBinding.switchOpenAir.isChecked, temp)
                    }
                }
            }

        })
        viewBinding.btnAddTemperature.setOnClickListener {
            // Stops at the 32.5 ceiling: from 32.0 one tap gives 32.5, and further taps do
            // nothing.
            if (conditioningTemperature >= 32.5) return@setOnClickListener
            conditioningTemperature += 0.5f
            viewBinding.txtConditioningControlTemperature.text = "${conditioningTemperature}℃"
        }
        viewBinding.btnReduceTemperature.setOnClickListener {
            if (conditioningTemperature <= 18) return@setOnClickListener
            conditioningTemperature -= 0.5f
            viewBinding.txtConditioningControlTemperature.text = "${conditioningTemperature}℃"
        }
        viewBinding.switchOpenAir.isChecked = conditioningMode == 1
        viewBinding.txtConditioningControlTemperature.text = "${conditioningTemperature}℃"
        // Applies only the temperature, using the same clamp as the power button.
        viewBinding.btnConfirm.setOnClickListener(object : OnControlClickListener(isVirtual) {
            override fun onControlClick(view: View, pwd: String) {
                if (isVirtual) {
                    ZZToast.showInfo("设置成功")
                } else {
                    val temp = when {
                        conditioningTemperature < 18.0f -> 18.0f
                        conditioningTemperature > 32.5f -> 32.5f
                        else -> conditioningTemperature
                    }
                    sendControlCode {
                        viewModel.setAirConditionTmp(temp)
                    }
                }
            }
        })
    }

    fun updateView(open: Boolean) {
        viewBinding.switchOpenAir.isChecked = open
        viewBinding.enableView.visibility = if (open) View.GONE else View.VISIBLE
        viewBinding.txtOpenText.text = if (open) "已打开" else "已关闭"
        // Hidden first so the animation shows only in the open state.
        viewBinding.imgAnimator.visibility = View.GONE
        if (open) {
            viewBinding.imgAnimator.drawable?.apply { (this as AnimationDrawable).stop() }
            conditioningMode = 1
            viewBinding.imgAnimator.setImageResource(R.drawable.control_air_conditioning_cool_anim)
            viewBinding.imgAnimator.visibility = View.VISIBLE
            viewBinding.imgAnimator.drawable?.apply { (this as AnimationDrawable).start() }
        } else {
            conditioningMode = 0
        }
    }

    override fun initData() {
        super.initData()
        viewModel.carLiveData.observe(this, Observer {
            if (it is BaseResult.Success) {
                // A status of "2" is read as on; any other value, including null, shows the switch
                // off.
                it.data?.let { data ->
                    updateView(data.airConditionStatus == "2")
                }
            }
        })
    }

    override fun setResultOk() {
        val intent = Intent()
        val bundle = Bundle()
        bundle.putFloat("condition_temperature", conditioningTemperature)
        bundle.putInt("condition_mode", conditioningMode)
        intent.putExtra("bundle_data", bundle)
        setResult(Activity.RESULT_OK, intent)
    }

}
