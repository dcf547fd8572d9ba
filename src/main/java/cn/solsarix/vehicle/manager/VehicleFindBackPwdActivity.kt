/*
 * Lets the user reset a vehicle's six-digit control password after verifying a phone number with
 * an SMS code. openActivity passes the VIN as the "vin" extra, which initView reads back. The code
 * button and the save button both go through onClick. The code button requests an SMS of type "2".
 * The save button validates all inputs, converts the password with PasswordUtil.toPassword and
 * submits it to FindBackPasswordApi, closing the screen on success.
 */
package cn.solsarix.vehicle.manager

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import cn.elbedor.ui.activity.ZZTitleActivity
import cn.elbedor.ui.activity.controller.OnSuccessListener
import cn.elbedor.zzkit.ZZToast
import cn.elbedor.zzkit.ZZValidator
import cn.elbedor.zzkit.zzapi.ZZData
import cn.solsarix.R
import cn.solsarix.car.utils.CarManager
import cn.solsarix.car.utils.PasswordUtil
import cn.solsarix.databinding.ActivityVehicleFindbackPwdBinding
import cn.solsarix.vehicle.manager.api.FindBackPasswordApi
import cn.solsarix.vehicle.manager.api.VehicleCodeApi

import kotlin.jvm.JvmStatic

class VehicleFindBackPwdActivity : ZZTitleActivity<ActivityVehicleFindbackPwdBinding>() ,View.OnClickListener{

    /**
     * Null when the extra is missing. In that case resetCtrlPwd falls back to
     * CarManager.getDefaultVin().
     */
    var vin: String? = null

    companion object {
        @JvmStatic
        fun openActivity(context: Context, vin: String) {
            val intent = Intent(context, VehicleFindBackPwdActivity::class.java)
            intent.putExtra("vin", vin)
            context.startActivity(intent)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_vehicle_findback_pwd)
        initView()
    }

    private fun initView() {
        setTitleText("找回数字密码");
        val intent = this@VehicleFindBackPwdActivity.intent
        vin = intent?.getStringExtra("vin")
        binding.codeTextView.setOnClickListener(this)
        binding.saveTextView.setOnClickListener(this)
    }

    /**
     * 获取短信验证码
     *
     * @param phone 手机号码
     */
    private fun getSmsCode(phone: String) {
        val params: MutableMap<String, String> = mutableMapOf()
        params.put("phoneNumbers", phone)
        params.put("type", "2")
        netController.getData(VehicleCodeApi(), params, object : OnSuccessListener {
            // The countdown starts only in the success callback, so a failed request does not
            // start it.
            override fun succeed(message: String?, data: ZZData?) {
                ZZToast.showOk(message ?: "验证码发送成功")
                //开始倒计时
                binding.codeTextView.startCount()
            }
        })
    }

    /**
     * 获取手机号码的输入框的值
     */
    private fun getPhoneInput(): String {
        // The trim predicate strips every character whose code is at most a space, such as spaces,
        // tabs and newlines, from both ends. The other two input getters do the same.
        return binding.phoneEditText.text.toString().trim { it <= ' ' }
    }

    /**
     * 获取手机验证码的输入框的值
     */
    private fun getCodeInput(): String {
        return binding.codeEditText.text.toString().trim { it <= ' ' }
    }

    /**
     * 获取新密码的输入框的值
     */
    private fun getPwdInput(): String {
        return binding.newPwdEditText.text.toString().trim { it <= ' ' }
    }
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.code_textView -> {
                val phoneString = getPhoneInput()
                // The phone number is only checked for being non-empty here, not for its format.
                if (ZZValidator.isEmpty(phoneString)) {
                    ZZToast.showInfo("请输入手机号")
                    return
                }
                getSmsCode(phoneString)
            }
            R.id.save_textView -> {
                resetCtrlPwd()
            }
        }
    }

    private fun resetCtrlPwd(){
        val phoneString = getPhoneInput()
        if (ZZValidator.isEmpty(phoneString)) {
            ZZToast.showInfo("请输入手机号")
            return
        }
        if (TextUtils.isEmpty(getCodeInput())){
            ZZToast.showInfo("请输入验证码")
            return
        }
        if (TextUtils.isEmpty(getPwdInput())){
            ZZToast.showInfo("请输入新密码")
            return
        }
        // The length must be exactly 6 after trimming. For example, "12345" and "1234567" are both
        // rejected.
        if (getPwdInput().length!=6){
            ZZToast.showInfo("请输入6位数字密码")
            return
        }
        val params = mutableMapOf<String, String>()
        params.put("vin", vin ?: CarManager.getDefaultVin())
        // The same converted value is sent as both password and rePassword, so the two fields
        // always match.
        val resetPassword = PasswordUtil.toPassword(getPwdInput())
        params.put("password", resetPassword)
        params.put("rePassword", resetPassword)
        params.put("phone", getPhoneInput())
        params.put("validateCode", getCodeInput())

        netController.getData(FindBackPasswordApi(), params, object : OnSuccessListener {
            override fun succeed(message: String?, data: ZZData?) {
                ZZToast.showOk(message)
                // On success the screen closes and returns to whichever screen opened it.
                finish()
            }
        })
    }
}
