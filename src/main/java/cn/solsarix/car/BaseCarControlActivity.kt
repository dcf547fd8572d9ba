/*
 * Shared base for car control screens: it reads the virtual-car flag, wraps control requests with
 * a loading dialog and keeps car status polling running. For real cars it listens for command
 * failures and push results and closes the dialog. It looks up the request by taskId in
 * customRequestMap to tell the subclass, via onCodeResult, which code finished, then restarts
 * polling. Polling calls getCarLiveData for the default VIN and is stopped when the screen is
 * destroyed.
 */
package cn.solsarix.car

import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import cn.elbedor.zzkit.ZZToast
import cn.solsarix.baselibrary.base.BaseActivity
import cn.solsarix.baselibrary.network.data.BaseResult
import cn.solsarix.car.data.CarControlViewModel
import cn.solsarix.car.entity.CodeType
import cn.solsarix.car.entity.ControlCustomRequestBean
import cn.solsarix.car.service.CarPollingScheduler
import cn.solsarix.car.utils.CarManager
import cn.solsarix.car.view.CarControlLoadingDialog

open class BaseCarControlActivity : BaseActivity(), BaseControlView {
    protected val viewModel by lazy { ViewModelProvider(this).get(CarControlViewModel::class.java) }
    protected var isVirtual = false//是否为虚拟车型
    protected var isUserSetting = false//是否是用户设置的充电

    /**
     * Routes to the interface default, which shows the loading dialog before running the request.
     */
    override fun sendControlCode(method: () -> Unit) {
        super<BaseControlView>.sendControlCode(method)
    }

    override fun sendControlCodeWithoutLoading(method: () -> Unit) {
        super<BaseControlView>.sendControlCodeWithoutLoading(method)
    }

    override fun getContentView(): View {
        return View(this);
    }

    /**
     * Subclass hook; codeType is null when the taskId has no entry in customRequestMap.
     */
    open fun onCodeResult(codeType: CodeType?) {}
    override fun initViews() {
        isVirtual = intent.getBooleanExtra("is_virtual", false)
    }

    override fun initData() {
        // Virtual cars register no observers and never start polling.
        if (isVirtual) return
        viewModel.controlCarErrLiveData.observe(this, Observer {
            if (!TextUtils.isEmpty(it.customErrorMessage)) {
                ZZToast.showError(it.customErrorMessage!!)
            } else {
                ZZToast.showError("车辆执行失败。请稍后重试")
            }
            showLoading(false)
            // Failures without a taskId still show the error but skip onCodeResult.
            if (it.taskId != null) {
                val data = viewModel.customRequestMap[it.taskId]
                onCodeResult(data?.codeType)
            }
            startPolling()
        })
        viewModel.pushMessageLiveData.observe(this, Observer {
            if (it is BaseResult.Success) {
                val data: ControlCustomRequestBean? = viewModel.customRequestMap[it.data?.content?.data?.get("taskId")]
                ZZToast.showInfo((it.data?.content?.data?.get("message") ?: "成功").toString())
                onCodeResult(data?.codeType)
                // A finished charge-now or charge-order request clears the user-set charging flag.
                if (data?.codeType == CodeType.SET_CHARGE_NOW || (data?.codeType
                        ?: null) == CodeType.SET_CHARGE_ORDER
                ) isUserSetting = false
                startPolling()
            }
            // Runs for every push result, so a non-success result also closes the dialog.
            showLoading(false)
        })
        startPolling()
    }

    override fun showLoading(show: Boolean) {
        if (show) {
            CarControlLoadingDialog.getInstance().createLoadingDialog(
                this,
                "车辆正在执行操作，请稍等",
                false
            );
        } else {
            CarControlLoadingDialog.getInstance().dismiss()
        }
    }

    override fun startPolling(start: Boolean) {
        if (start) {
            val defaultVin = CarManager.getDefaultVin()
            // Without a default VIN nothing is scheduled.
            if (!TextUtils.isEmpty(defaultVin)) {
                CarPollingScheduler.getInstance()
                    .startPolling {
                        viewModel.getCarLiveData(defaultVin)
                    }
            }
        } else {
            CarPollingScheduler.getInstance()
                .endPolling()
        }
    }

    private fun startPolling() {
        startPolling(true)
    }

    override fun onDestroy() {
        super.onDestroy()
        startPolling(false)
    }
}
