/*
 * Screen for a vehicle's control password settings, opened through openActivity with a
 * VehicleInfoRespEntity passed as the "vehicle_info" extra. initView reads that entity, derives
 * hasPassword from its passwordType and sets up the fingerprint and number toggles. The toggle
 * listeners then drive the flow. Turning on the number toggle without a password launches
 * SetControlPwdActivity, and onActivityResult handles its result by setting hasPassword and
 * locking the toggle. Turning on the fingerprint toggle is refused until hasPassword is true;
 * otherwise it goes to startFinger, whose callbacks store the per-VIN fingerprint flag through
 * CarManager.
 */
package cn.solsarix.vehicle.manager

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View

import androidx.appcompat.app.AlertDialog

import cn.elbedor.ui.activity.ZZTitleActivity
import cn.elbedor.ui.activity.controller.OnSuccessListener
import cn.elbedor.vendor.view.zcw.togglebutton.ToggleButton
import cn.elbedor.zzkit.ZZToast
import cn.solsarix.R
import cn.solsarix.car.SetControlPwdActivity
import cn.solsarix.car.entity.VehicleInfoRespEntity
import cn.solsarix.car.utils.CarManager
import cn.solsarix.car.utils.PasswordUtil
import cn.solsarix.databinding.ActivityVehiclePwdBinding
import cn.solsarix.vehicle.manager.api.CheckPasswordApi
import cn.solsarix.vehicle.manager.util.CtrlUtils
import cn.solsarix.vehicle.manager.util.SystemUtils

import com.hailong.biometricprompt.fingerprint.FingerprintCallback
import com.hailong.biometricprompt.fingerprint.FingerprintVerifyManager

import java.util.LinkedHashMap

class VehiclePwdActivity : ZZTitleActivity<ActivityVehiclePwdBinding>(), View.OnClickListener {

    /**
     * Set in initView from the launching intent; the handlers read info.vin, so it must be
     * assigned before any listener fires.
     */
    lateinit var info: VehicleInfoRespEntity

    /**
     * True when the vehicle reports passwordType "2" or after SetControlPwdActivity returns
     * RESULT_OK; it gates the fingerprint toggle.
     */
    var hasPassword = false

    companion object {

        /**
         * Alpha that greys out the number toggle while it is locked on; ENABLE_ALPHA restores full
         * opacity.
         */
        const val DISABLE_ALPHA = 0.45F
        const val ENABLE_ALPHA = 1F

        fun openActivity(context: Context, info: VehicleInfoRespEntity) {
            val intent = Intent(context, VehiclePwdActivity::class.java)
            // This key must match the one read in initView, and the entity travels as a
            // Serializable extra.
            intent.putExtra("vehicle_info", info)
            context.startActivity(intent)
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_vehicle_pwd)
        initView()
    }

    private fun initView() {
        setTitleText("车控密码")
        // The launching intent must carry the entity under "vehicle_info", or this cast fails.
        info = (intent?.getSerializableExtra("vehicle_info") as VehicleInfoRespEntity)

        hasPassword = "2" == info.passwordType

        // Without a password, both toggles start off and usable. With one, the number toggle is
        // locked on and greyed, and the fingerprint toggle is turned on only if CarManager has a
        // saved flag for this VIN.
        if (!hasPassword) {
            binding.fingerToggle.setToggle(false)
            binding.fingerToggle.alpha = ENABLE_ALPHA

            binding.numberToggle.setToggle(false)
            binding.numberToggle.alpha = ENABLE_ALPHA
        } else {
            if (CarManager.getFingerByVin(info.vin)) {
                binding.fingerToggle.setToggle(true)
            }

            binding.numberToggle.setToggle(true)
            binding.numberToggle.isEnabled = false
            binding.numberToggle.alpha = DISABLE_ALPHA
        }



        binding.changeTextView.setOnClickListener(this)
        binding.findBackTextView.setOnClickListener(this)


        // A result of 1 from SystemUtils.isUseFingerprint hides the fingerprint row and its
        // divider; any other value shows them.
        if (SystemUtils.isUseFingerprint(this) == 1) {
            binding.fingerLayout.visibility = View.GONE
            binding.dividerFinger.visibility = View.GONE
        } else {
            binding.fingerLayout.visibility = View.VISIBLE
            binding.dividerFinger.visibility = View.VISIBLE
        }

        binding.fingerToggle.setOnToggleChanged(object : ToggleButton.OnToggleChanged {
            override fun onToggle(button: ToggleButton, on: Boolean) {
                if (on) {
                    // Fingerprint needs an existing numeric password, so the toggle is pushed back
                    // off and a hint is shown.
                    if (!hasPassword){
                        ZZToast.showInfo("您还没有设置车控密码，请先设置数字密码")
                        button.setToggle(false)
                    }else{
                        //指纹密码
                        startFinger()
                    }

                } else {
                    // Turning the toggle off only clears the stored per-VIN flag, with no
                    // verification.
                    CarManager.saveFinger(info.vin, false)
                }
            }
        })

        binding.numberToggle.setOnToggleChanged(object : ToggleButton.OnToggleChanged {
            override fun onToggle(button: ToggleButton, on: Boolean) {
                if (on) {
                    // Once a password exists, the toggle is disabled in the on position, so it
                    // can't be switched off from here.
                    if (hasPassword) {
                        button.isEnabled = false
                        button.alpha = DISABLE_ALPHA
                    } else {
                        val intent = Intent(this@VehiclePwdActivity, SetControlPwdActivity::class.java)
                        // 622 is the request code matched in onActivityResult, so both must change
                        // together.
                        startActivityForResult(intent, 622)
                    }
                } else {
                    // Turning the toggle off restores its enabled, full-opacity look.
                    button.isEnabled = true
                    button.alpha = ENABLE_ALPHA
                }
            }
        })
    }

    override fun onClick(v: View?) {
        when (v?.id) {

            // Both links pass only the VIN, not the whole entity.
            R.id.change_textView    -> VehicleNumPwdActivity.openActivity(this, info.vin)

            R.id.find_back_textView -> VehicleFindBackPwdActivity.openActivity(this, info.vin)
        }
    }


    var mPassWord: String? = null

    /**
     * 验证数字密码后开启指纹密码
     */
    private fun showNumericKeyDialog() {
        if (CtrlUtils.checkIn5Min()) {
            mPassWord = CarManager.getCtrlPwd()
            CarManager.saveFinger(info?.vin!!, true)
            binding.fingerToggle.setToggle(true)
            binding.numberToggle.setToggle(false)
        } else {
            NumericKeypadDialog(this@VehiclePwdActivity, info.vin, object : NumericKeypadDialog.OnCompleteListener {
                override fun onResult(result: String?) {
                    checkPassword(PasswordUtil.toPassword(result))
                    mPassWord = PasswordUtil.toPassword(result)
                }
            }).show()
        }
    }


    /**
     * 开启指纹验证
     */
    private fun startFinger() {
        // The callbacks set the toggle state. Success turns it on, saves the flag and shows a
        // confirmation, while failure or cancel turns it back off.
        val builder: FingerprintVerifyManager.Builder = FingerprintVerifyManager.Builder(this@VehiclePwdActivity)
        val manager: FingerprintVerifyManager = builder.callback(object : FingerprintCallback {
            override fun onSucceeded() {
                binding.fingerToggle.setToggle(true)
                CarManager.saveFinger(info.vin, true)
                ZZToast.showOk("开启指纹密码成功")
            }

            override fun onFailed() {
                binding.fingerToggle.setToggle(false)
            }

            // No fingerprint is enrolled. On Android P and later, the negative button opens the
            // system enrollment screen; on older versions it only closes the dialog. The positive
            // button only dismisses it, and the toggle is left as it is.
            override fun onNoneEnrolled() {
                AlertDialog.Builder(this@VehiclePwdActivity)
                        .setTitle("提示")
                        .setMessage(getString(R.string.biometricprompt_finger_add_confirm))
                        .setCancelable(false)
                        .setNegativeButton(
                            getString(R.string.biometricprompt_verify_fingerprint)
                        ) { di, i ->
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                                startActivity(Intent(Settings.ACTION_FINGERPRINT_ENROLL))
                            } else {
                                di?.dismiss()
                            }
                        }
                        .setPositiveButton(
                            getString(R.string.biometricprompt_cancel)
                        ) { dialog, which -> dialog.dismiss() }
                        .create()
                        .show()
            }

            override fun onUsePwd() {
            }

            override fun onCancel() {
                binding.fingerToggle.setToggle(false)
            }

            override fun onHwUnavailable() {

            }
        }).build()
    }

    private fun checkPassword(pwd: String) {
        val map: MutableMap<String, String> = LinkedHashMap<String, String>()
        map["vin"] = info.vin
        map["password"] = pwd
        map["passwordType"] = "2"
        netController.getData(CheckPasswordApi(), map, OnSuccessListener { message, data ->
            checkPwdSuccess()
            CarManager.saveFinger(info?.vin!!, true)
            binding.fingerToggle.setToggle(true)
            binding.numberToggle.setToggle(false)
        })
    }

    private fun checkPwdSuccess() {
        CarManager.saveCtrlPwd(mPassWord)
        CarManager.saveCtrlPwdActiveTime(System.currentTimeMillis())
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            622 -> {
                // RESULT_OK means a password was just set, so the screen moves to the same locked
                // state initView uses for an existing password. Any other result turns the toggle
                // back off to match there being no password.
                if (resultCode == RESULT_OK) {
                    hasPassword = true
                    binding.numberToggle.setToggle(true)
                    binding.numberToggle.isEnabled = false
                    binding.numberToggle.alpha = DISABLE_ALPHA
                } else {
                    binding.numberToggle.setToggle(false)
                }

            }
        }
    }
}
