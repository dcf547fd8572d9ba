/*
 * Login screen reached through the router path "/app/login", offering SMS-code login and WeChat
 * login. On creation it clears the stored user data, registers with EventBus so the WeChat auth
 * code arrives in onWechatAuth, and sets up the views; onDestroy unregisters. The WeChat code is
 * exchanged with the server. A returned session completes login and closes the screen, while a
 * profile without a session sends the user to BindPhoneActivity to attach a phone number. Pressing
 * back also tells LoginInterceptor that login was cancelled.
 */
package cn.solsarix.login

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import cn.elbedor.ui.activity.ZZMainActivity
import cn.elbedor.ui.activity.ZZWebActivity
import cn.elbedor.ui.activity.controller.OnFailedListener
import cn.elbedor.ui.activity.controller.OnSuccessListener
import cn.elbedor.zzkit.H5UrlUtil
import cn.elbedor.zzkit.StatusBarUtil
import cn.elbedor.zzkit.ZZToast
import cn.elbedor.zzkit.ZZUtil
import cn.elbedor.zzkit.ZZValidator
import cn.elbedor.zzkit.ZZWebImage
import cn.elbedor.zzkit.helper.UserManager
import cn.elbedor.zzkit.helper.ZZUserHelper
import cn.elbedor.zzkit.zzapi.ZZData
import cn.solsarix.R
import cn.solsarix.api.LoginSmsCodeApi
import cn.solsarix.api.LoginWithWechatApi
import cn.solsarix.arouter.interceptor.LoginInterceptor
import cn.solsarix.databinding.ActivityLoginBinding
import cn.solsarix.entity.LoginEntity
import cn.solsarix.shareandpush.PushUtil
import cn.solsarix.shareandpush.StatEvent
import cn.solsarix.shareandpush.UmengEventUtil
import cn.solsarix.util.OneKeyUtil
import cn.solsarix.util.PushHandler
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.Utils
import com.zzkit.paylibrary.EventWxLogin
import com.zzkit.paylibrary.WechatUtil
import java.io.Serializable
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

@Route(path = "/app/login")
class LoginActivity : ZZMainActivity() {

    /**
     * Assigned in onCreate from the data binding, and reading it before that throws.
     */
    lateinit var binding: ActivityLoginBinding


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        PushHandler.init()
        // This registration pairs with the unregister in onDestroy. Without it, the WeChat result
        // event would never reach onWechatAuth.
        EventBus.getDefault().register(this)
        // Both user stores are cleared each time this screen is created, so any stored user data
        // is dropped when login opens.
        ZZUserHelper.clear()
        UserManager.clearUser()
        StatusBarUtil.setStatusBarWithoutFitsSystem(this)
        DataBindingUtil.setContentView<ActivityLoginBinding>(this, R.layout.activity_login).also {
            binding = it
        }
        initView()
    }

    /**
     * Called by EventBus when a WeChat login result is posted, and passes its code straight to the
     * server exchange.
     */
    @Subscribe
    public fun onWechatAuth(event: EventWxLogin) {
        loginWithWechat(event.code)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    companion object {
        /**
         * Opens this screen through the route declared on the class, with no Context argument.
         */
        fun launch() {
            ARouter.getInstance().build("/app/login").navigation()
        }
    }

    /**
     * Sends the WeChat auth code together with device identifiers. A missing push token is sent as
     * an empty string, and the device type is a fixed value.
     */
    private fun loginWithWechat(code: String) {
        val param = mutableMapOf<String, String>()
        param["authCode"] = code
        param["tspDeviceId"] = DeviceUtils.getUniqueDeviceId()
        param["pushDeviceId"] = PushUtil.getUmengToken(Utils.getApp()) ?: ""
        param["deviceType"] = "2"

        // Only a success listener is given, so this method itself does nothing when the request
        // fails.
        netController.getData(
            LoginWithWechatApi(), param,
            onSuccessListener = object : OnSuccessListener {
                override fun succeed(code: String?, data: ZZData?) {
                    // If data or the parsed entity is null, nothing happens and the screen stays
                    // open.
                    data?.getDataObject(LoginEntity::class.java)?.run {
                        // There are three outcomes. No session and no profile shows an error. No
                        // session but a profile means the user is unregistered and must bind a
                        // phone. A session means login succeeded.
                        if (session == null) {
                            if (weixinUser == null) {
                                ZZToast.showError("微信登录失败")
                                return
                            }
                            // 未注册
                            UmengEventUtil.eventObject(
                                StatEvent.登录,
                                event_value = "微信",
                                event_result = false,
                                source = "未注册，需绑定手机号"
                            )
                            val intent =
                                Intent(this@LoginActivity, BindPhoneActivity::class.java).also {
                                    it.putExtra(
                                        "wechatInfo",
                                        weixinUser as Serializable
                                    )
                                }
                            // This screen is not finished here, so backing out of the bind screen
                            // returns to login.
                            startActivity(intent)
                        } else {
                            UmengEventUtil.eventObject(
                                StatEvent.登录,
                                event_value = "微信",
                                event_result = true,
                                source = code ?: ""
                            )
                            // The session is non-null in this branch. finish follows so the login
                            // screen leaves the back stack after success.
                            OneKeyUtil.loginSuccess(this.session!!, this@LoginActivity)
                            finish()
                        }
                    }
                }
            }
        )
    }

    private fun initView() {

        ZZWebImage.display(binding.bgLoginImageView, R.mipmap.bg_login)
        binding.titleLayout.titleTextView.run {
            text = "登录示例应用"
            setTextColor(Color.WHITE)
        }
        binding.titleLayout.backTextView.run {
            // Tints the left drawable of the back button white. The safe call skips this when no
            // left drawable is set.
            compoundDrawables[0]?.setTint(Color.WHITE)
        }

        // The label has two clickable titles, each opening its own agreement page, and 0xffffffff
        // is opaque white. The tick state is read from agreementCheckBox, not from this text view.
        SpanUtils
            .with(binding.agreementTextView)
            .append("同意 ")
            .append("《示例应用用户服务协议》")
            .setClickSpan(0xffffffff.toInt(), false,
                View.OnClickListener {
                    ZZWebActivity.startActivity(
                        this@LoginActivity,
                        "示例应用用户服务协议",
                        H5UrlUtil.LOGIN_USER_AGREEMENT
                    )
                })
            .append("和")
            .append("《示例应用用户隐私协议》")
            .setClickSpan(0xffffffff.toInt(), false, View.OnClickListener {
                ZZWebActivity.startActivity(
                    this@LoginActivity,
                    "隐私协议",
                    H5UrlUtil.USER_PRIVACY_AGREEMENT
                )
            }).run {
                binding.agreementTextView.text = this.create()
                // A transparent highlight stops a tapped span from being painted with a highlight.
                binding.agreementTextView.highlightColor = 0
            }

        // Same order of checks as the bind screen: empty input, mobile format, then agreement
        // ticked. Only when all pass is the code requested.
        binding.sendSmsTextView.setOnClickListener(object : View.OnClickListener {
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

        // WeChat login needs only the agreement ticked. Its result comes back later as an
        // EventWxLogin event, not through this listener.
        binding.wechatLoginTextView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val isChecked = binding.agreementCheckBox.isChecked
                if (isChecked.not()) {
                    ZZToast.showInfo("请先同意《示例应用用户服务协议》")
                    return
                }
                WechatUtil.login(v!!.context)
            }
        })
    }

    /**
     * Requests a LOGIN-type code. On success it records the event and opens SmsLoginActivity with
     * just the number and no WeChat profile, keeping this screen open.
     */
    fun sendSms(mobileNumber: String) {
        val param = mutableMapOf<String, String>()
        param["phone"] = mobileNumber
        param["type"] = LoginSmsCodeApi.SmsType.LOGIN.code
        netController.getData(LoginSmsCodeApi(), param,
            onSuccessListener = object : OnSuccessListener {
                override fun succeed(code: String?, data: ZZData?) {
                    UmengEventUtil.eventObject(
                        StatEvent.获取验证码,
                        event_value = "登录",
                        event_result = true,
                        source = code ?: ""
                    )
                    SmsLoginActivity.openActivity(this@LoginActivity, mobileNumber)
                }
            }, onFailedListener = object : OnFailedListener {
                // This listener only records the failure event and shows nothing to the user.
                override fun faild(code: String?, data: ZZData?) {
                    UmengEventUtil.eventObject(
                        StatEvent.获取验证码,
                        event_value = "登录",
                        event_result = false,
                        source = code ?: ""
                    )
                }
            })
    }

    /**
     * The default back handling runs first, and then LoginInterceptor is told that login was
     * cancelled.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        LoginInterceptor.appLoginCancel()
    }


}
