/*
 * Screen for binding an already purchased vehicle from a VIN, plate number, phone and SMS code.
 * The code button sends the phone number to VehicleCodeApi and starts a countdown on success. The
 * next button validates the form, then posts it to VehicleAddApi. On success, a dialog that cannot
 * be dismissed offers real-name authentication: confirming opens VehicleAuthActivity with the VIN,
 * and either button closes this screen.
 */
package cn.solsarix.vehicle.manager

import android.os.Bundle
import android.view.View

import cn.elbedor.ui.activity.ZZTitleActivity
import cn.elbedor.ui.activity.controller.OnSuccessListener
import cn.elbedor.ui.dialog.ZZDialog
import cn.elbedor.ui.dialog.util.ZZDialogUtil
import cn.elbedor.zzkit.ZZToast
import cn.elbedor.zzkit.ZZValidator
import cn.elbedor.zzkit.zzapi.ZZData
import cn.solsarix.R
import cn.solsarix.car.entity.VehicleInfoRespEntity
import cn.solsarix.databinding.ActivityVehicleAddBinding
import cn.solsarix.shareandpush.StatEvent
import cn.solsarix.shareandpush.UmengEventUtil
import cn.solsarix.vehicle.manager.api.VehicleAddApi
import cn.solsarix.vehicle.manager.api.VehicleCodeApi

import com.blankj.utilcode.util.RegexUtils

class VehicleAddActivity : ZZTitleActivity<ActivityVehicleAddBinding>(), View.OnClickListener {

    companion object {
        /**
         * Requires exactly 17 characters, and the lookaheads reject all-digit, all-uppercase and
         * no-uppercase-no-digit strings. So "12345678901234567" fails, while "LSVAB1234567890AB"
         * passes.
         */
        const val VIN_PATTERN = "(?!^[0-9]+$)(?!^[A-Z]+$)(?!^[^A-Z0-9]+$)^.{17}$"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_vehicle_add)
        initView()
        // Records the stat event every time onCreate runs, including when the activity is
        // recreated.
        UmengEventUtil.eventObject(StatEvent.提交绑定车辆)
    }

    private fun initView() {
        this.setTitleText("添加已购车辆")
        binding.codeTextView.setOnClickListener(this)
        binding.nextTextView.setOnClickListener(this)
    }

    /**
     * Returns true and shows a toast for the first failed rule. Checks run in order: VIN empty,
     * VIN format, phone empty, phone format, code empty, code length. The plate number is never
     * checked.
     */
    private fun checkIsNull(): Boolean {
        if (ZZValidator.isEmpty(getVinInput())) {
            ZZToast.showInfo("VIN不能为空")
            return true
        }
        if (!RegexUtils.isMatch(VIN_PATTERN, this.getVinInput())) {
            ZZToast.showInfo("VIN格式不正确")
            return true
        }
        if (ZZValidator.isEmpty(this.getPhoneInput())) {
            ZZToast.showInfo("手机号不能为空")
            return true
        }
        if (!RegexUtils.isMobileSimple(this.getPhoneInput())) {
            ZZToast.showInfo("手机号格式不正确")
            return true
        }
        if (ZZValidator.isEmpty(this.getCodeInput())) {
            ZZToast.showInfo("验证码不能为空")
            return true
        }
        // Only the length is tested, so "12345" is rejected but "abcdef" passes.
        if (this.getCodeInput().length != 6) {
            ZZToast.showInfo("请输入正确验证码")
            return true
        }
        return false
    }

    internal fun getVinInput(): String {
        // The trim predicate removes control characters as well as spaces from both ends. The
        // getters below read the same way from their own fields.
        val s = this.binding.vinEditText.text.toString().trim { it <= ' ' }
        return if (ZZValidator.isEmpty(s)) "" else s
    }

    private fun getPlatenumInput(): String {
        val s = this.binding.licenseEditText.text.toString().trim { it <= ' ' }
        return if (ZZValidator.isEmpty(s)) "" else s
    }

    private fun getPhoneInput(): String {
        val s = this.binding.phoneEditText.text.toString().trim { it <= ' ' }
        return if (ZZValidator.isEmpty(s)) "" else s
    }

    private fun getCodeInput(): String {
        val s = this.binding.codeEditText.text.toString().trim { it <= ' ' }
        return if (ZZValidator.isEmpty(s)) "" else s
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // Only checks that the phone is non-empty. Format validation happens only when the
            // form is submitted.
            R.id.code_textView -> {
                val phone = this.getPhoneInput()
                if (ZZValidator.isEmpty(phone)) {
                    ZZToast.showInfo("请输入手机号")
                    return
                }
                this.getSmsCode(phone)
            }
            R.id.next_textView -> {
                // Stops before any request is sent if validation fails.
                if (this.checkIsNull()) return
                this.netController.getData(VehicleAddApi(), this.createRequestData(), object : OnSuccessListener {

                    override fun succeed(message: String?, data: ZZData?) {
                        var dialog: ZZDialog? = ZZDialogUtil.showMessageDialog(this@VehicleAddActivity, "",
                                "是否实名认证?", "确定",
                                object : ZZDialog.OnClickListener {
                                    override fun onClick(view: View) {
                                        val car = VehicleInfoRespEntity()
                                        // Re-reads the VIN from the field when the button is
                                        // clicked, not the value that was submitted.
                                        car.setVin(getVinInput())
                                        VehicleAuthActivity.openActivity(view.context, car)
                                        finish()
                                    }
                                }, "取消", object : ZZDialog.OnClickListener {
                            override fun onClick(view: View) {
                                finish()
                            }
                        })
                        // With both flags off, the dialog can only close through one of its two
                        // buttons.
                        dialog?.setCanceledOnTouchOutside(false)
                        dialog?.setCancelable(false)
                    }
                })
            }
        }
    }

    private fun createRequestData(): Map<String, String> {
        // LinkedHashMap keeps the parameters in insertion order. plateNum may be an empty string,
        // and engineNum is always sent empty.
        val params: MutableMap<String, String> = LinkedHashMap()
        params.put("vin", getVinInput())
        params.put("plateNum", getPlatenumInput())
        params.put("engineNum", "")
        params.put("reservedPhone", getPhoneInput())
        params.put("validateCode", getCodeInput())
        return params
    }

    private fun getSmsCode(phone: String) {
        val params: MutableMap<String, String> = LinkedHashMap()
        params!!["phoneNumbers"] = phone
        params!!["type"] = "1"
        this@VehicleAddActivity.netController.getData(VehicleCodeApi(), params, object : OnSuccessListener {

            override fun succeed(message: String?, data: ZZData?) {
                // Shows the server message when one is given, otherwise a default text. The
                // countdown starts only in this success callback.
                ZZToast.showOk(if (message == null) "验证码发送成功" else message)
                this@VehicleAddActivity.binding.codeTextView.startCount()
            }
        })
    }
}
