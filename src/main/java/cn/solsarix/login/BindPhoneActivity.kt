/*
 * Lets a WeChat user who has no account yet link a mobile number. It reads the WeChat profile
 * passed in the intent, shows its avatar and a locked nickname, and checks the typed number and
 * the agreement box before it requests a login SMS code. When the request succeeds it records a
 * statistics event and hands the number and the same profile to SmsLoginActivity. When it fails it
 * only records the failure event. The profile field is filled in initView and read again in
 * sendSms, so initView must run first.
 */
package cn.solsarix.login

import android.graphics.Color
import android.os.Bundle
import android.view.View
import cn.elbedor.ui.activity.ZZWebActivity
import cn.elbedor.ui.activity.controller.OnFailedListener
import cn.elbedor.ui.activity.controller.OnSuccessListener
import cn.elbedor.zzkit.H5UrlUtil
import cn.elbedor.zzkit.ImageUrlUtil
import cn.elbedor.zzkit.ZZToast
import cn.elbedor.zzkit.ZZUtil
import cn.elbedor.zzkit.ZZValidator
import cn.elbedor.zzkit.ZZWebImage
import cn.elbedor.zzkit.zzapi.ZZData
import cn.solsarix.R
import cn.solsarix.api.LoginSmsCodeApi
import cn.solsarix.databinding.ActivityBindPhoneBinding
import cn.solsarix.entity.WeixinUser
import cn.solsarix.shareandpush.StatEvent
import cn.solsarix.shareandpush.UmengEventUtil
import com.blankj.utilcode.util.SpanUtils

class BindPhoneActivity : LoginTransparentActivity<ActivityBindPhoneBinding>() {

    /**
     * Set once from the intent in initView. It stays null if the extra is missing or has the wrong
     * type, because the cast throws before the assignment.
     */
    var weixinUser: WeixinUser? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_bind_phone)
        // initView is wrapped so that a bad "wechatInfo" extra only prints a stack trace. In that
        // case the screen stays without its listeners and weixinUser stays null.
        try {
            initView()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun initView() {
        // The non-null cast throws if the extra is absent or of another type, and that ends
        // initView at this point.
        weixinUser = intent.getSerializableExtra("wechatInfo") as WeixinUser
        setTitleText("绑定手机号")

        // The checkbox label gets a clickable agreement title that opens the agreement web page,
        // while a tap elsewhere on the label still toggles the box.
        SpanUtils.with(binding.agreementCheckBox)
            .append("同意 ").append("《示例应用用户服务协议》").setClickSpan(Color.parseColor("#1C4B60"), false,
                View.OnClickListener {
                    ZZWebActivity.startActivity(
                        this@BindPhoneActivity,
                        "示例应用用户服务协议",
                        H5UrlUtil.LOGIN_USER_AGREEMENT
                    )
                }).run {
                binding.agreementCheckBox.text = this.create()
                // A highlight colour of 0 (transparent) stops the tapped span from being painted
                // with a highlight.
                binding.agreementCheckBox.highlightColor = 0
            }

        ZZWebImage.display(
            binding.avatarImageView,
            ImageUrlUtil.getImageUrl(weixinUser!!.imageKey),
            R.mipmap.icon_default_avatar
        )

        binding.nicknameEditText.text = weixinUser!!.nickname
        // The nickname comes from the WeChat profile and is shown read-only.
        binding.nicknameEditText.isEnabled = false
        binding.confirmTextView.text = "发送验证码"

        // Checks run in order: empty input, mobile format, then agreement ticked. The first
        // failure returns before any request is sent.
        binding.confirmTextView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (ZZUtil.checkInputIsEmpty(binding.phoneEditText)) {
                    return
                }
                val phoneNumber = binding.phoneEditText.text.toString()
                if (ZZValidator.checkMobile(phoneNumber).not()) {
                    ZZToast.showInfo("请输入正确的手机号")
                    return
                }

                val isChecked = binding.agreementCheckBox.isChecked
                if (isChecked.not()) {
                    ZZToast.showInfo("请先同意《示例应用用户服务协议》")
                    return
                }
                sendSms(phoneNumber)
            }
        })
    }

    private fun sendSms(mobileNumber: String) {
        val param = mutableMapOf<String, String>()
        param["phone"] = mobileNumber
        // Requests a code of the LOGIN type, the same type LoginActivity uses for plain SMS login.
        param["type"] = LoginSmsCodeApi.SmsType.LOGIN.code
        netController.getData(LoginSmsCodeApi(), param,
            onSuccessListener = object : OnSuccessListener {
                override fun succeed(code: String?, data: ZZData?) {
                    UmengEventUtil.eventObject(
                        StatEvent.获取验证码,
                        event_value = "绑定手机号",
                        event_result = true,
                        source = code ?: ""
                    )
                    // Drops focus from the phone field before the next screen opens.
                    binding.phoneEditText.clearFocus()
                    // Passes the WeChat profile on together with the number. This activity is not
                    // finished here, so it stays on the back stack.
                    SmsLoginActivity.openActivity(
                        this@BindPhoneActivity,
                        mobileNumber,
                        weixinUser
                    )
                }
            }, onFailedListener = object : OnFailedListener {
                // This listener only records the failure event and shows no message of its own.
                override fun faild(code: String?, data: ZZData?) {
                    UmengEventUtil.eventObject(
                        StatEvent.获取验证码,
                        event_value = "绑定手机号",
                        event_result = false,
                        source = code ?: ""
                    )
                }
            })
    }
}
