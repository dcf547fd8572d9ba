/*
 * Drives the real-car control screen on top of BaseControlFragment by observing view-model
 * LiveData for car info, colour, supported controls, live data, command errors and push results.
 * Each result is mapped onto the title, car image, sunroof button, toasts and loading state.
 * Button handlers wrap view-model commands in sendControlCode, and most derive the command's
 * direction from the view's selected state. startPolling(true) runs on resume and after each
 * command result, and startPolling(false) runs on pause, on destroy and while a manual refresh is
 * pending. A PKI certificate is requested once MctkManager initialises successfully and reports
 * none.
 */
package cn.solsarix.car

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.ProgressBar
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import cn.elbedor.zzkit.ZZToast
import cn.solsarix.baselibrary.network.data.BaseResult
import cn.solsarix.baselibrary.network.gson.GsonUtil
import cn.solsarix.baselibrary.utils.OnShakeClickListener
import cn.solsarix.baselibrary.view.show
import cn.solsarix.car.moudle.carcontrol.CarLiveDataActivity
import cn.solsarix.car.record.RecordListActivity
import cn.solsarix.car.utils.CarManager
import cn.solsarix.car.utils.SeresCarColor
import cn.solsarix.car.utils.pki.MctkManager
import cn.solsarix.car.utils.pki.Pki
import okhttp3.RequestBody

class CarControlFragment : BaseControlFragment() {

    /**
     * Read only by initPki, which asks it for a certificate when MctkManager reports that none is
     * held.
     */
    private val pki = Pki()

    override fun initData() {
        // isVirtualControl is inherited, and this subclass sets it to false before starting PKI
        // setup and registering observers.
        isVirtualControl = false
        initPki()
        observeCarInfo()
    }

    override fun initViews() {
        super.initViews()
        // Only visibility is set here; the click handler for this layout is attached in
        // initListener.
        viewBinding.recordLayout.show()
    }

    /**
     * Builds the JSON body through GsonUtil.mapToRequestBody from the cloud user id, page number 0
     * and page size 999.
     */
    fun getBody(): RequestBody = GsonUtil.mapToRequestBody(mutableMapOf(
        "userId" to CarManager.getCloudUserId(),
        "pageNo" to 0,
        "pageSize" to 999
    ))

    override fun initListener() {
        super.initListener()
        // Assigned after super.initListener(), so this text stands even if the base setup writes
        // to this view.
        viewBinding.grant.text = "点击查看"
        // Opens RecordListActivity through the launch launcher rather than startActivity, so its
        // result can reset hadOpen.
        viewBinding.recordLayout.setOnClickListener(object : OnShakeClickListener(){
            override fun onControlClick(view: View) {
                Intent(context, RecordListActivity::class.java).also {
                    launch.launch(it)
                }
            }
        })
    }

    // Returning OK from the record list resets the "opened" state
    val launch = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // Any other result code, such as RESULT_CANCELED from a back press, leaves hadOpen
        // unchanged.
        if (it.resultCode == Activity.RESULT_OK) {
            viewModel.hadOpen.value = false
        }
    }

    private fun observeCarInfo() {
        // Failures and null data leave the sunroof button's visibility as it was.
        viewModel.supportControlLiveData.observe(viewLifecycleOwner, Observer { result ->
            if (result is BaseResult.Success) {
                result.data?.also { data ->
                    viewBinding.btnOpenSunProof.visibility = if (data.isRoof) View.VISIBLE else View.GONE
                }
            }
        })
        viewModel.carInfoLiveData.observe(viewLifecycleOwner, Observer { result ->
            if (result is BaseResult.Success) {
                result.data?.also { data ->
                    viewBinding.txtTitle.text = data.plateNum
                    // TextUtils.isEmpty also covers null, and in that case the default colour is
                    // fetched and arrives through carDefaultColorLiveData below.
                    if (TextUtils.isEmpty(data.vehicleColorCode)) {
                        viewModel.getCarDefaultColor()
                    } else {
                        viewBinding.imgCarBg.setImageResource(
                            SeresCarColor.getCarImage(
                                data.vehicleColorCode ?: SeresCarColor.NOCOLOR.colorCode
                            )
                        )
                    }
                }
            }
        })
        // Uses the NOCOLOR colour code when the default-colour result carries no code.
        viewModel.carDefaultColorLiveData.observe(viewLifecycleOwner, Observer { result ->
            if (result is BaseResult.Success) {
                result.data?.also { data ->
                    viewBinding.imgCarBg.setImageResource(
                        SeresCarColor.getCarImage(
                            data.vehicleColorCode ?: SeresCarColor.NOCOLOR.colorCode
                        )
                    )
                }
            }
        })
        viewModel.carLiveData.observe(viewLifecycleOwner, Observer { result ->
            if (result is BaseResult.Success) {
                result.data?.also { updateView(it) }
            }
            // This part runs for every live-data result, success or failure, so a failed fetch
            // still restores the refresh button.
            val btnRefresh = viewBinding.btnRefresh
            // refreshLiveData makes the button unclickable, so the restore is scheduled only after
            // a manual refresh.
            if (!btnRefresh.isClickable) {
                // After 2000 ms, the runnable swaps in car_control_live_data_refresh, re-enables
                // clicks and resumes polling, so the refresh drawable stays visible for two
                // seconds after the result.
                btnRefresh.postDelayed(object : Runnable {
                    override fun run() {
                        // The runnable can fire after the view is gone, so it stops early when the
                        // fragment is no longer attached or its view is gone.
                        if (!isAdded || view == null) return
                        val drawable =
                            ContextCompat.getDrawable(
                                requireContext(),
                                R.drawable.car_control_live_data_refresh
                            )
                        btnRefresh.indeterminateDrawable = drawable
                        btnRefresh.progressDrawable = drawable
                        btnRefresh.isClickable = true
                        startPolling(true)
                    }
                }, 2000)
            }
        })
        viewModel.controlCarErrLiveData.observe(viewLifecycleOwner, Observer {
            // A custom error message from the server takes priority over the generic failure text.
            if (!TextUtils.isEmpty(it.customErrorMessage)) {
                ZZToast.showError(it.customErrorMessage)
            } else {
                ZZToast.showError("车辆执行失败。请稍后重试")
            }
            // Loading is cleared and polling resumed on error, mirroring the push-result path
            // below.
            showLoading(false)
            startPolling(true)
        })
        viewModel.pushMessageLiveData.observe(viewLifecycleOwner, Observer {
            if (it is BaseResult.Success) {
                // Reads content.data["message"]; if any link in the chain is null, the default
                // success text is shown.
                val message = it.data?.content?.data?.get("message") ?: "成功"
                ZZToast.showInfo(message.toString())
            }
            // Runs for every push result, so a non-success result still ends loading and resumes
            // polling.
            showLoading(false)
            startPolling(true)
        })

    }

    override fun onCarLockClick(view: View, pwd: String) {
        // Commands pass the inverse of the selected state, so a selected lock button sends
        // lockCar(false) and an unselected one sends lockCar(true).
        sendControlCode {
            viewModel.lockCar(!view.isSelected)
        }
    }

    override fun onOpenCarWindow(view: View, pwd: String) {
        sendControlCode {
            viewModel.controlCarWindow(!view.isSelected)
        }
    }

    override fun onOpenCarTrunk(view: View, pwd: String) {
        sendControlCode {
            viewModel.controlCarTrunk(!view.isSelected)
        }
    }

    override fun onFindCar(view: View, pwd: String) {
        sendControlCode {
            viewModel.findCar()
        }
    }

    override fun onOpenSunProof(view: View, pwd: String) {
        sendControlCode {
            viewModel.controlOpenSunProof(!view.isSelected)
        }
    }

    override fun onOpenLight(view: View, pwd: String) {
        sendControlCode {
            // Unlike the other toggles, this passes the selected state as is: a selected view
            // sends controlRemoteBeam(1, 1) and an unselected one sends controlRemoteBeam(1, 0).
            viewModel.controlRemoteBeam(1, if (view.isSelected) 1 else 0)
        }
    }

    override fun onOpenCarLiveData(view: View) {
        // Without a cached bean, a toast is shown instead of opening the detail screen.
        if (tempDataBean == null) {
            ZZToast.showInfo("暂无数据，请稍后再试")
            return
        }
        startActivity(Intent(requireContext(), CarLiveDataActivity::class.java).also {
            val bundle = Bundle()
            // putSerializable requires the bean's type to be Serializable.
            bundle.putSerializable("detail_data", tempDataBean)
            it.putExtras(bundle)
        })
    }

    /**
     * Does nothing when no default VIN is stored. Otherwise it disables clicks, shows
     * car_live_data_refresh_circle, requests live data and stops polling until the carLiveData
     * observer restores the button.
     */
    override fun refreshLiveData(view: View) {
        val defaultVin = CarManager.getDefaultVin()
        if (!TextUtils.isEmpty(defaultVin)) {
            val bar = view as ProgressBar
            bar.isClickable = false
            val drawable =
                ContextCompat.getDrawable(
                    requireContext(),
                    cn.solsarix.car.R.drawable.car_live_data_refresh_circle
                )
            bar.indeterminateDrawable = drawable
            bar.progressDrawable = drawable
            viewModel.getCarLiveData(defaultVin)
            startPolling(false)
        }
    }

    override fun onCarLiveLocation(view: View, pwd: String) {
        val lng = tempDataBean?.lng
        val lat = tempDataBean?.lat
        // Only an explicit false is rejected here; a null gpsValid, including a null bean, falls
        // through to the coordinate check.
        if (tempDataBean?.gpsValid == false) {
            ZZToast.showInfo("暂无车辆位置信息，请稍后重试")
            return
        }
        // Missing or zero coordinates also count as no location, so lng 106.5 with lat 0.0 shows
        // the toast.
        if (lng != null && lng.toDouble() != 0.0 && lat != null && lat.toDouble() != 0.0) {
            startActivity(Intent(requireContext(), CarInMapActivity::class.java).also {
                it.putExtra("lng", tempDataBean?.lng)
                it.putExtra("lat", tempDataBean?.lat)
            })
        } else ZZToast.showInfo("暂无车辆位置信息，请稍后重试")
    }

    override fun onDestroy() {
        super.onDestroy()
        // Called after super.onDestroy(), in addition to the call in onFragmentPause.
        startPolling(false)
    }

    private fun initPki() {
        MctkManager.getInstance().init(requireContext(),
            object : MctkManager.InitCallBack {
                override fun success() {
                    // The certificate is requested only inside the success callback, and only when
                    // hasCert() returns false.
                    if (!MctkManager.getInstance().hasCert()) {
                        pki.applyCert("1")
                    }
                }
            })
    }

    override fun onFragmentResume(isFirst: Boolean, isViewDestroyed: Boolean) {
        Log.e("BetterLifecycleFragment", "onFragmentResume ----> ")
        val defaultVin = CarManager.getDefaultVin()
        if (!TextUtils.isEmpty(defaultVin)) {
            // These refetches feed the carInfo and supportControl observers registered in
            // observeCarInfo.
            viewModel.getCarInfoByVin(defaultVin)
            viewModel.getCarSupportControl()
        }
        // Polling starts even when no default VIN is stored.
        startPolling(true)
    }

    override fun onFragmentPause() {
        Log.e("BetterLifecycleFragment", "onFragmentPause ~~~~~~~> ")
        startPolling(false)
    }
}
