/*
 * Gates a clicked car-control action behind a control-password check and hands the result to the
 * subclass's onControlClick. A click first passes a double-click filter. Virtual mode then runs
 * the action at once, and otherwise checkControlPwd chooses among the set-password screen, the
 * password dialog, fingerprint or direct execution. Network checks run in GlobalScope coroutines
 * and hop back to the UI thread through mContext, so mContext must be a FragmentActivity. A
 * successful check stores the password and timestamp that isAbove15Minute reads on later clicks.
 */
package cn.solsarix.car.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.provider.Settings
import android.text.TextUtils
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import cn.solsarix.baselibrary.network.data.BaseResult
import cn.solsarix.baselibrary.network.data.Err
import cn.solsarix.car.R
import cn.solsarix.car.SetControlPwdActivity
import cn.solsarix.car.data.CarControlRepository
import cn.solsarix.car.data.RequestBodyBuilder
import cn.solsarix.car.view.VerifyCodeDialog
import cn.solsarix.car.view.VerifyCodeView
import com.hailong.biometricprompt.fingerprint.FingerprintCallback
import com.hailong.biometricprompt.fingerprint.FingerprintVerifyManager
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

abstract class OnControlClickListener(private var mIsVirtual: Boolean) : View.OnClickListener {
    private var lastClickTime: Long = 0
    /**
     * Double-click window in milliseconds used by isContinuousClick.
     */
    private val maxTime = 433
    private val carRepository = CarControlRepository()
    /**
     * Stays null with the single-argument constructor until onClick fills it from the clicked
     * view.
     */
    private var mContext: Context? = null

    constructor(context: Context, isVirtual: Boolean) : this(isVirtual) {
        mContext = context
    }

    override fun onClick(view: View) {
        if (isContinuousClick())//连续点击不执行
            return
        if (mContext == null)
            mContext = view.context
        // Virtual mode skips every password step and passes an empty password.
        if (mIsVirtual) {
            onControlClick(view, "")
            return
        }
        checkControlPwd(view)
    }

    abstract fun onControlClick(view: View, pwd: String)

    //检查车控密码,确定是否弹出车控密码输入框
    private fun checkControlPwd(v: View) {
        // With no control password set up, the user is sent to the setup screen and the action
        // does not run.
        if (CarManager.notSetControlPassword()) {
            println("--- --- 请先设置 车控密码 --- ---")
            mContext?.startActivity(Intent(mContext, SetControlPwdActivity::class.java))
            return
        }

        // An empty stored password forces manual entry. A stored one is reused within 15 minutes
        // of the last successful check.
        if (TextUtils.isEmpty(CarManager.getControlPwd())) {
            //车控密码为空 ,重新输入
            verifyControlPwd(v)
        } else {
            //车控密码不为空
            if (isAbove15Minute()) { //大于15分钟
                if (CarManager.useFingerControl())//若开启指纹车控，则启动指纹校验
                    startFinger(v)
                else
                    verifyControlPwd(v)
            } else {
                // Within the 15-minute window the action runs with an empty password string.
                onControlClick(v, "")
            }
        }
    }

    private fun startFinger(v: View) {
        val callback = object : FingerprintCallback {
            override fun onHwUnavailable() {
            }

            override fun onNoneEnrolled() {
                // Offers to open fingerprint enrollment when the device has no fingerprint
                // enrolled.
                val tip = AlertDialog.Builder(v.context)
                    .setTitle("提示")
                    .setMessage(v.context.getString(R.string.biometricprompt_finger_add_confirm))
                    .setCancelable(false)
                    .setNegativeButton(v.context.getString(R.string.biometricprompt_verify_fingerprint))
                    { dialog, _ ->
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                            // This settings action exists only from Android P. Older versions just
                            // dismiss the dialog.
                            val intent = Intent(Settings.ACTION_FINGERPRINT_ENROLL)
                            v.context.startActivity(intent)
                        } else {
                            dialog?.dismiss()
                        }
                    }
                    .setPositiveButton(v.context.getString(R.string.biometricprompt_cancel)) { dialog, which ->
                        dialog.dismiss()
                    }
                    .create()
                tip.show()
            }

            override fun onSucceeded() {
                // A fingerprint match alone does not authorise the action: the stored password is
                // re-sent to the server first.
                GlobalScope.launch {
                    //账号密不为空
                    val pwd = CarManager.getControlPwd()
                    val requestBody = RequestBodyBuilder.buildControlPwdRequestBody(pwd)
                    val result = carRepository.checkControlPwd(requestBody)
                    if (result is BaseResult.Success) {
                        //校验密码成功
                        CarManager.saveControlPwd(pwd)
                        CarManager.saveControlPwdTime(System.currentTimeMillis())
                        (mContext as FragmentActivity).runOnUiThread {
                            // Results arrive on a coroutine thread, so the action is posted to the
                            // UI thread.
                            onControlClick(v, "")
                        }
                    } else {
                        //校验密码失败
                        (mContext as FragmentActivity).runOnUiThread {
                            // If the server rejects the stored password, the user falls back to
                            // typing it.
                            verifyControlPwd(v)
                        }
                    }

                }
            }

            override fun onUsePwd() {
                verifyControlPwd(v)
            }

            override fun onFailed() {
            }

            override fun onCancel() {

            }

        }
        // Building the manager starts the prompt. The password option is visible so onUsePwd can
        // open the dialog.
        FingerprintVerifyManager.Builder(v.context as Activity)
            .usePwdVisible(true)
            .callback(callback)
            .build()
    }

    /**
     * 弹出车控密码输入框，校验输入的密码
     */
    fun verifyControlPwd(v: View) {
        val verifyDialog = VerifyCodeDialog()
        verifyDialog.setOnInputCompleteListener(object : VerifyCodeView.OnInputCompleteListener {
            override fun onInput(content: String?) {
                GlobalScope.launch {
                    // The stored and sent password is the converted value, while onControlClick
                    // receives the raw typed content.
                    val pwd = PasswordUtil.toPassword(content)
                    val requestBody = RequestBodyBuilder.buildControlPwdRequestBody(pwd)
                    val result = carRepository.checkControlPwd(requestBody)
                    if (result is BaseResult.Success) {
                        //校验密码成功
                        CarManager.saveControlPwd(pwd)
                        CarManager.saveControlPwdTime(System.currentTimeMillis())
                        (mContext as FragmentActivity).runOnUiThread {
                            // The dialog is dismissed only on success, so a failed entry keeps it
                            // open for retry.
                            onControlClick(v, content!!)
                            verifyDialog.dismiss()
                        }
                    } else {
                        //校验密码失败
                        (mContext as FragmentActivity).runOnUiThread {
                            // A network error is reported separately from a wrong password.
                            if (result?.error?.errType == Err.NET_ERR) {
                                verifyDialog.showError("网络连接失败，请检查网络")
                            } else {
                                verifyDialog.showError("密码错误，请重新输入")
                            }
                        }
                    }

                }
            }
        })
        verifyDialog.show((mContext as FragmentActivity).supportFragmentManager)
    }

    //距上次校验车控密码是否超过15分钟
    private fun isAbove15Minute(): Boolean {
        val lastControlTime = CarManager.getControlPwdTime()
        val time = System.currentTimeMillis()
        // 15 × 60 × 1000 = 900000 ms. For example, a check saved at t = 0 is reused up to t =
        // 900000 and expires at 900001.
        return time - lastControlTime > 15 * 60 * 1000
    }

    /**
     * 是否重复点击
     */
    private fun isContinuousClick(): Boolean {
        val currentTimeMillis = System.currentTimeMillis()
        val timeSpace = currentTimeMillis - lastClickTime
        val max = maxTime.toLong()
        // Gaps of 1 to 432 ms count as repeats. A gap of 0 does not. Example: a click at 1000 ms
        // followed by one at 1300 ms is ignored, and one at 1500 ms runs.
        if (1 <= timeSpace && max > timeSpace) {
            return true
        }
        // Only accepted clicks move the reference time, so ignored clicks do not extend the
        // window.
        lastClickTime = currentTimeMillis
        return false
    }
}
