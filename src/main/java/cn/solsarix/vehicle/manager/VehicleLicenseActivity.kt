/*
 * Lets the user change a vehicle's plate number. openActivity passes the VehicleInfoRespEntity as
 * a serializable extra, and onCreate fills the edit field from it. The save button sends the VIN
 * and the new text through CarControlViewModel. The activity watches carPlatNumEditLiveData: on a
 * success result it toasts and closes, and on any other result it stays open and shows the error
 * message.
 */
package cn.solsarix.vehicle.manager

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import cn.elbedor.ui.activity.ZZTitleActivity
import cn.elbedor.zzkit.ZZToast
import cn.elbedor.zzkit.ZZValidator
import cn.solsarix.R
import cn.solsarix.baselibrary.network.data.BaseResult
import cn.solsarix.car.data.CarControlViewModel
import cn.solsarix.car.entity.VehicleInfoRespEntity
import cn.solsarix.databinding.ActivityVehicleLicenseBinding

/**
 *@Description 修改车牌号
 */
class VehicleLicenseActivity: ZZTitleActivity<ActivityVehicleLicenseBinding>()  {

    /**
     * Created lazily on first use, which happens when onCreate attaches the observer. It is scoped
     * to this activity.
     */
    private val carViewModel by lazy { ViewModelProvider(this).get(CarControlViewModel::class.java) }

    companion object{
        fun openActivity(context: Context, info:VehicleInfoRespEntity){
            val intent = Intent(context, VehicleLicenseActivity::class.java)
            intent.putExtra("vehicle_info", info)
            context.startActivity(intent)
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_vehicle_license)
        setTitleText("修改车牌号")
        // The activity must be started through openActivity, since that is what puts this extra in
        // place. The cast has no fallback.
        val entity: VehicleInfoRespEntity = intent.getSerializableExtra("vehicle_info") as VehicleInfoRespEntity
        binding.licenseEditText.setText(entity.plateNum)

        binding.saveTextView.setOnClickListener {
            setCarNum()
        }

        carViewModel.carPlatNumEditLiveData.observe(this){
            if (it is BaseResult.Success){
                ZZToast.showOk("设置成功")
                finish()
            }else{
                ZZToast.showError("设置失败" + it.error?.errMsg)
            }
        }

    }

    private fun setCarNum(){
        val content = binding.licenseEditText.text.toString()
        // An empty field stops here with an info toast, so no request is sent.
        if (ZZValidator.isEmpty(content)){
            ZZToast.showInfo("请先填写车牌号")
            return
        }
        // The entity is read from the intent again rather than kept from onCreate. Only its vin is
        // used.
        val entity: VehicleInfoRespEntity = intent.getSerializableExtra("vehicle_info") as VehicleInfoRespEntity
        val vin = entity.vin
        carViewModel.editCarPlatNum(vin, content)

    }
}
