/*
 * Drives the low and high beam switches of a car. The state passed in by the caller and live car
 * data both go through updateView, which keeps the switches, the preview image and openedLightId
 * in step. In virtual mode clicks only toggle the switches locally; otherwise they send a beam
 * command and wait for carLiveData to report the result.
 */
package cn.solsarix.car

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import cn.elbedor.zzkit.ZZToast
import cn.solsarix.baselibrary.network.data.BaseResult
import cn.solsarix.car.databinding.ControlCarLightActivityBinding
import cn.solsarix.car.utils.OnControlClickListener

class CarLightControlActivity : BaseCarControlActivity() {
    lateinit var viewBinding: ControlCarLightActivityBinding

    // 0: lights off, 1: low beam on, 2: high beam on
    var openedLightId = 0
    override fun getContentView(): View {
        viewBinding = ControlCarLightActivityBinding.inflate(layoutInflater)
        return viewBinding.root
    }

    override fun initViews() {
        super.initViews()
        setActivityTitle("车灯控制")
        // This is the same key that setResultOk writes back, so a caller can pass the last result
        // straight in again; if the extra is missing, the lights start as off.
        openedLightId = intent.getIntExtra("opened_light_id", 0)

        val isHighOpen = openedLightId == 2
        val isLowOpen = openedLightId == 1
        updateView(isHighOpen, isLowOpen)

        viewBinding.cbLowLight.setOnClickListener(object :
            OnControlClickListener(isVirtual) {
            override fun onControlClick(view: View, pwd: String) {
                // Cleared before any command is sent. On the non-virtual path it stays 0 until
                // carLiveData reports the new beam state.
                openedLightId = 0
                if (isVirtual) {
                    view.isSelected = !view.isSelected
                    if (view.isSelected) {
                        ZZToast.showOk("灯光开启成功")
                        updateView(false, true)
                    } else {
                        ZZToast.showOk("灯光关闭成功")
                        updateView(false, false)
                    }
                    return
                }
                // The selection is not flipped on this path, so the value sent reflects the switch
                // as it was before the click.
                sendControlCode {
                    viewModel.controlRemoteBeam(1, if (view.isSelected) 1 else 0)
                }

            }
        })

        viewBinding.cbHighLight.setOnClickListener(object :
            OnControlClickListener(isVirtual) {
            override fun onControlClick(view: View, pwd: String) {
                openedLightId = 0
                if (isVirtual) {
                    view.isSelected = !view.isSelected
                    if (view.isSelected) {
                        // Turning high beam on also lights low beam, matching updateView, which
                        // selects the low switch whenever high is on.
                        updateView(true, true)
                        ZZToast.showOk("开启远近光灯成功")
                    } else {
                        updateView(false, true)
                        ZZToast.showOk("关闭远光灯成功")
                    }
                    return
                }
                showLoading(true)
                viewModel.controlRemoteBeam(if (view.isSelected) 1 else 0, 0)
            }
        })
    }

    private fun updateView(highOpen: Boolean, lowOpen: Boolean) {
        viewBinding.cbHighLight.isSelected = highOpen
        // Example: highOpen true and lowOpen false selects both switches, shows the high-beam
        // image and sets openedLightId to 2.
        viewBinding.cbLowLight.isSelected = lowOpen || highOpen
        viewBinding.imgDisplayOpenHolder.setImageResource(if (highOpen) R.mipmap.control_car_high_light_display_open else R.mipmap.control_car_low_light_display_open)
        openedLightId = if (highOpen) 2 else if (lowOpen) 1 else 0
        viewBinding.imgDisplayOpenHolder.isVisible = highOpen || lowOpen
    }

    override fun initData() {
        super.initData()
        viewModel.carLiveData.observe(this) {
            if (it is BaseResult.Success) {
                it.data?.apply {
                    // Only a value of "2" counts as on; any other value or a missing field turns
                    // that beam off.
                    updateView(highBeam == "2",lowBeam == "2")
                }
            }
        }
    }

    override fun setResultOk() {
        setResult(Activity.RESULT_OK, Intent().apply {
            putExtra("bundle_data", Bundle().apply {
                putInt("opened_light_id", openedLightId)
            })
        })
    }
}
