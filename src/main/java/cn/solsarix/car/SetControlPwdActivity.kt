/*
 * Lets the user set the car control password. The confirm button checks both fields, shows a
 * loading dialog and asks the view model to save the password. The setPwdLiveData observer then
 * reports the result, and on success it calls CarManager.setUserControlPassword, returns RESULT_OK
 * and closes the screen.
 */
package cn.solsarix.car

import android.app.Activity
import android.view.View

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import cn.elbedor.zzkit.ZZToast
import cn.solsarix.baselibrary.base.BaseActivity
import cn.solsarix.baselibrary.network.data.BaseResult
import cn.solsarix.car.data.CarControlViewModel
import cn.solsarix.car.databinding.CarSetPwdActivityBinding
import cn.solsarix.car.utils.CarManager

class SetControlPwdActivity : BaseActivity() {

    private lateinit var viewBinding: CarSetPwdActivityBinding
    private val viewModel by lazy {
        ViewModelProvider(this).get(CarControlViewModel::class.java)
    }

    override fun getContentView(): View {
        viewBinding = CarSetPwdActivityBinding.inflate(layoutInflater)
        return viewBinding.root
    }

    override fun initViews() {
        setActivityTitle("设置车控密码")
        // Registered once here, before any click. Any result that is not Success counts as a
        // failure, and both paths close the loading dialog opened by the click handler.
        viewModel.setPwdLiveData.observe(this, Observer {
            if (it is BaseResult.Success) {
                ZZToast.showInfo("设置成功")
                CarManager.setUserControlPassword()
                setResult(Activity.RESULT_OK)
                finish()
            } else {
                ZZToast.showError("设置失败")
            }
            dismissAllDialog()
        })
        viewBinding.btnConfirm.setOnClickListener {
            val pwd = viewBinding.pwdEditText.text.toString()
            val confirmPwd = viewBinding.confirmPwdEditText.text.toString()
            // The checks run in this order and stop at the first failure; input made only of
            // whitespace counts as empty.
            if (pwd.trim().isEmpty()) {
                ZZToast.showError("密码不能为空")
                return@setOnClickListener
            }
            if (confirmPwd.trim().isEmpty()) {
                ZZToast.showError("确认密码不能为空")
                return@setOnClickListener
            }
            // Only the length of pwd is checked; the equality test below then gives confirmPwd the
            // same length.
            if (pwd.length != 6) {
                ZZToast.showError("密码需要为6位数字密码")
                return@setOnClickListener
            }
            if (pwd != confirmPwd) {
                ZZToast.showError("两次密码输入不一致")
                return@setOnClickListener
            }
            showLoadingDialog()
            viewModel.setControlPassword(pwd, confirmPwd)
        }
    }
}
