/*
 * Extends the in-app browser to send the signed-in user's phone number and bound vehicles to the
 * loaded page. initWebView registers the observer and shows a loading dialog. onPageLoaded then
 * requests the list, so the bridge call happens only after the page exists. A successful,
 * non-empty result is copied into Entity and CarInfoEntity, serialized with Gson and passed to the
 * page's appCarInfomation handler.
 */
package cn.solsarix.car.moudle.aftermarket

import android.util.Log
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import cn.elbedor.zzkit.ZZValidator
import cn.elbedor.zzkit.helper.UserManager
import cn.solsarix.baselibrary.network.data.BaseResult
import cn.solsarix.car.data.CarControlViewModel
import cn.solsarix.webview.InnerBrowser
import com.google.gson.Gson

class TransportCarBrowser : InnerBrowser() {

    private val viewModel: CarControlViewModel by lazy {
        ViewModelProvider(this).get(CarControlViewModel::class.java)
    }

    override fun initWebView() {
        viewModel.bindCarListLiveData.observe(this, Observer {
            if (it is BaseResult.Success) {
                val bindVehicleEntity = it.data
                if (bindVehicleEntity != null && !ZZValidator.isEmpty(bindVehicleEntity.records)) {
                    val entity = Entity()
                    // Null when UserManager has no user, and Gson then leaves the key out by
                    // default.
                    entity.iPhoneNumber = UserManager.getUser()?.phone
                    val carInfoEntities = mutableListOf<CarInfoEntity>()
                    bindVehicleEntity.records!!.forEach {
                        val carInfoEntity = CarInfoEntity()
                        carInfoEntity.vehicleBrand = it.vehicleBrand
                        carInfoEntity.vehicleConfig = it.vehicleConfig
                        carInfoEntity.vin = it.vin
                        carInfoEntities += carInfoEntity
                    }
                    entity.carInfoArray = carInfoEntities
                    // Hand the user's phone number and bound cars to the page as JSON
                    viewBinding.webView.callHandler<Any>("appCarInfomation", arrayOf(Gson().toJson(entity))) {
                        Log.d("jsbridge", "call succeed, append string is: $it")
                    }
                }
            }
            // Runs for every result, including failures and empty lists, so the loading dialog
            // closes even when nothing is sent.
            dismissAllDialog()
        })
        showLoadingDialog()
    }

    override fun onPageLoaded() {
        viewModel.getBindCarList()
    }

    /**
     * Gson uses these field names as JSON keys, so renaming one changes what the page receives.
     */
    inner class Entity {
        var iPhoneNumber: String? = null
        var carInfoArray: List<CarInfoEntity>? = null
    }

    inner class CarInfoEntity {
        var vehicleBrand: String? = null
        var vehicleConfig: String? = null
        var vin: String? = null
    }

}
