/*
 * Collects an SMS verification code typed into six single-character boxes and logs in with it,
 * optionally together with a WeChat user's details. It is started through openActivity with a
 * phone number and an optional WeixinUser. initView reads these extras, registers the activity as
 * focus and text listener on every box, and starts the resend countdown. Focus moves forward as
 * characters are typed, is pulled back to an earlier empty box when a later one is focused, and
 * steps back on delete. Filling the sixth box calls loginWithSms. A failed login clears all boxes;
 * a successful one hands the session to OneKeyUtil and closes this screen.
 */
package cn.solsarix.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import cn.elbedor.ui.activity.controller.OnFailedListener
import cn.elbedor.ui.view.EditTextWatcher
import cn.elbedor.zzkit.ZZToast
import cn.elbedor.zzkit.ZZUtil
import cn.elbedor.zzkit.ZZValidator
import cn.elbedor.zzkit.zzapi.IApiResult
import cn.elbedor.zzkit.zzapi.ZZData
import cn.solsarix.R
import cn.solsarix.api.LoginSmsCodeApi
import cn.solsarix.api.LoginWithSmsApi
import cn.solsarix.databinding.ActivitySmsLoginBinding
import cn.solsarix.entity.LoginEntity
import cn.solsarix.entity.WeixinUser
import cn.solsarix.shareandpush.PushUtil
import cn.solsarix.shareandpush.StatEvent
import cn.solsarix.shareandpush.UmengEventUtil
import cn.solsarix.util.OneKeyUtil
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.Utils

/**
 * One instance serves all six boxes, so each handler has to work out which box is involved, either
 * by comparing the view or by checking which box currently holds focus.
 */
class SmsLoginActivity : LoginTransparentActivity<ActivitySmsLoginBinding>(), View.OnFocusChangeListener, EditTextWatcher {
    /**
     * Taken from the "phone" extra in initView and used for the sent-to text, for resending and
     * for the login request.
     */
    @JvmField
    var phone: String = ""
    /**
     * Set only when the intent carries "wechatInfo". When it is set, loginWithSms adds the user's
     * fields to the request.
     */
    var weixinUser: WeixinUser? = null

    var lastShowTime = 0L

    companion object {
        @JvmStatic
        fun openActivity(context: Context, phone: String, weixinUser: WeixinUser? = null) {
            Intent(context, SmsLoginActivity::class.java).apply {
                putExtra("phone", phone)
                if (weixinUser != null) {
                    putExtra("wechatInfo", weixinUser)
                }
                context.startActivity(this)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sms_login)


        initView()
    }

    private fun initView() {
        // Without a phone extra, the activity finishes and returns before any listener or
        // countdown is set up.
        intent.getStringExtra("phone")?.let {
            phone = it
            if (intent.hasExtra("wechatInfo")) {
                weixinUser = intent.getSerializableExtra("wechatInfo") as WeixinUser
            }
        } ?: run {
            finish()
            return
        }

        setTitleText("请输入验证码")

        // The text watcher is shared by all boxes and receives no box reference, so onTextChanged
        // relies on the focused box being the one that was typed into.
        binding.apply {
            firstCodeTextView.onFocusChangeListener = this@SmsLoginActivity
            secondCodeTextView.onFocusChangeListener = this@SmsLoginActivity
            thirdCodeTextView.onFocusChangeListener = this@SmsLoginActivity
            fourthCodeTextView.onFocusChangeListener = this@SmsLoginActivity
            fifthCodeTextView.onFocusChangeListener = this@SmsLoginActivity
            sixthCodeTextView.onFocusChangeListener = this@SmsLoginActivity
            firstCodeTextView.addTextChangedListener(this@SmsLoginActivity)
            secondCodeTextView.addTextChangedListener(this@SmsLoginActivity)
            thirdCodeTextView.addTextChangedListener(this@SmsLoginActivity)
            fourthCodeTextView.addTextChangedListener(this@SmsLoginActivity)
            fifthCodeTextView.addTextChangedListener(this@SmsLoginActivity)
            sixthCodeTextView.addTextChangedListener(this@SmsLoginActivity)

            sendPhoneTextView.text = "验证码已发送至手机号：$phone"
            // The countdown starts at once, matching the text that says a code has already been
            // sent. Clicking it resends the code through sendSms.
            smsCountDown.startCount()
            smsCountDown.setOnClickListener {
                sendSms(phone)
            }
        }
    }

    /**
     * Posts the phone number with the LOGIN type code. On success it shows the server message or a
     * fallback toast, records the stat event and restarts the countdown. On failure it only
     * records the event, so the countdown is not restarted.
     */
    private fun sendSms(mobileNumber: String) {
        val params: MutableMap<String, String> = mutableMapOf()
        params["phone"] = mobileNumber
        params["type"] = LoginSmsCodeApi.SmsType.LOGIN.code
        netController.getData(LoginSmsCodeApi(), params, { message, result ->
            ZZToast.showOk(message ?: "验证码发送成功")
            UmengEventUtil.eventObject(StatEvent.获取验证码, "登录", true, message ?: "")
            binding.smsCountDown.startCount()
        }, object : OnFailedListener {
            override fun faild(message: String?, result: ZZData?) {
                UmengEventUtil.eventObject(StatEvent.获取验证码, "登录", false, message ?: "")
            }
        })
    }

    /**
     * Focus loss is ignored. When box n gains focus and box n-1 is empty, focus goes back to n-1;
     * if box n is already filled, focus moves on to n+1. The requestFocus call re-enters this
     * handler for the target box, so the rule cascades. Example: boxes 1–2 are filled, 3 is empty,
     * and the user taps 4. Box 4 sends focus to 3, and box 3 finds 2 filled and itself empty, so
     * focus stays on 3.
     */
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        if (!hasFocus) return
        KeyboardUtils.showSoftInput(v)
        binding.apply {
            // The first box has no box before it, so only its own content is checked.
            if (v == firstCodeTextView) {
                if (!ZZUtil.checkInputIsEmpty(firstCodeTextView)) {
                    clearFocus(firstCodeTextView)
                    requestFocus(secondCodeTextView)
                }
            } else if (v == secondCodeTextView) {
                if (ZZUtil.checkInputIsEmpty(firstCodeTextView)) {
                    //如果前一个框为空，则清除当前输入框的焦点并且移动焦点
                    clearFocus(secondCodeTextView)
                    requestFocus(firstCodeTextView)
                } else if (!ZZUtil.checkInputIsEmpty(secondCodeTextView)) {
                    //如果当前输入框不为空，则清除当前输入框的焦点并移动焦点
                    clearFocus(secondCodeTextView)
                    requestFocus(thirdCodeTextView)
                }
            } else if (v == thirdCodeTextView) {
                if (ZZUtil.checkInputIsEmpty(secondCodeTextView)) {
                    //如果前一个框为空，则清除当前输入框的焦点并且移动焦点
                    clearFocus(thirdCodeTextView)
                    requestFocus(secondCodeTextView)
                } else if (!ZZUtil.checkInputIsEmpty(thirdCodeTextView)) {
                    //如果当前输入框不为空，则清除当前输入框的焦点并移动焦点
                    clearFocus(thirdCodeTextView)
                    requestFocus(fourthCodeTextView)
                }
            } else if (v == fourthCodeTextView) {
                if (ZZUtil.checkInputIsEmpty(thirdCodeTextView)) {
                    //如果前一个框为空，则清除当前输入框的焦点并且移动焦点
                    clearFocus(fourthCodeTextView)
                    requestFocus(thirdCodeTextView)
                } else if (!ZZUtil.checkInputIsEmpty(fourthCodeTextView)) {
                    //如果当前输入框不为空，则清除当前输入框的焦点并移动焦点
                    clearFocus(fourthCodeTextView)
                    requestFocus(fifthCodeTextView)
                }
            } else if (v == fifthCodeTextView) {
                if (ZZUtil.checkInputIsEmpty(fourthCodeTextView)) {
                    //如果前一个框为空，则清除当前输入框的焦点并且移动焦点
                    clearFocus(fifthCodeTextView)
                    requestFocus(fourthCodeTextView)
                } else if (!ZZUtil.checkInputIsEmpty(fifthCodeTextView)) {
                    //如果当前输入框不为空，则清除当前输入框的焦点并移动焦点
                    clearFocus(fifthCodeTextView)
                    requestFocus(sixthCodeTextView)
                }
            } else if (v == sixthCodeTextView) {
                if (ZZUtil.checkInputIsEmpty(fifthCodeTextView)) {
                    //如果前一个框为空，则清除当前输入框的焦点并且移动焦点
                    clearFocus(sixthCodeTextView)
                    requestFocus(fifthCodeTextView)
                } else if (ZZUtil.checkInputIsEmpty(sixthCodeTextView)) {
                    //如果当前输入框为空，则焦点保持在当前输入框
                    requestFocus(sixthCodeTextView)
                } else {
                    //如果当前输入框不为空，则清除当前输入框的焦点并关闭键盘
                    clearFocus(sixthCodeTextView)
                    closeInput()
                }
            }
        }
    }

    /**
     * Turning focusability off keeps a box that has been left from taking focus again until
     * requestFocus below re-enables it. The no-argument clearFocus() inside apply resolves to the
     * EditText's own method, not to this one.
     */
    private fun clearFocus(edit: EditText) {
        edit.apply {
            isFocusable = false
            clearFocus()
        }
    }

    /**
     * Both flags must be set back because clearFocus disabled focusability; otherwise
     * requestFocus() would not succeed on a box visited earlier.
     */
    private fun requestFocus(edit: EditText) {
        edit.apply {
            isFocusable = true
            isFocusableInTouchMode = true
            requestFocus()
        }
    }

    /**
     * Empty text returns early, so clearing boxes (on delete or after a failed login) never
     * advances focus. Any other change moves focus from the focused box to the next one.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        if (s == null || s.isEmpty()) {
            return
        }
        binding.apply {
            if (firstCodeTextView.isFocused) {
                //如果第一个框获取了焦点，则清除第一个框的焦点并且移动焦点
                clearFocus(firstCodeTextView)
                requestFocus(secondCodeTextView)
            } else if (secondCodeTextView.isFocused) {
                //如果第二个框获取了焦点则清除第二个框的焦点并移动焦点
                clearFocus(secondCodeTextView)
                requestFocus(thirdCodeTextView)
            } else if (thirdCodeTextView.isFocused) {
                //如果第三个框获取了焦点则清除第三个框的焦点并移动焦点
                clearFocus(thirdCodeTextView)
                requestFocus(fourthCodeTextView)
            } else if (fourthCodeTextView.isFocused) {
                //如果第四个框获取了焦点则清除第四个框的焦点并移动焦点
                clearFocus(fourthCodeTextView)
                requestFocus(fifthCodeTextView)
            } else if (fifthCodeTextView.isFocused) {
                //如果第五个框获取了焦点则清除第五个框的焦点并移动焦点
                clearFocus(fifthCodeTextView)
                requestFocus(sixthCodeTextView)
            } else if (sixthCodeTextView.isFocused) {
                //如果第六个框获取了焦点且不为空，则清除焦点、关闭键盘并登录
                if (!ZZUtil.checkInputIsEmpty(sixthCodeTextView)) {
                    clearFocus(sixthCodeTextView)
                    closeInput()
                    loginWithSms()
                }
            }
        }
    }

    /**
     * For the delete key, an empty focused box n clears box n-1 and moves focus there. Example:
     * boxes 1–3 are filled, focus is on empty box 4, and delete is pressed: box 3 is cleared and
     * focused. Delete always returns false here; other keys go to the superclass.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_DEL) {//判断是否删除键
            binding.apply {
                if (sixthCodeTextView.isFocused) {//如果当前是第六个框获取了焦点
                    if (ZZUtil.checkInputIsEmpty(sixthCodeTextView)) {//如果第六个框为空
                        fifthCodeTextView.text.clear()//第五个框的数字也清空
                        clearFocus(sixthCodeTextView)//并且清除第六个框的焦点
                        requestFocus(fifthCodeTextView)//并且让第五个框获取焦点
                    }
                } else if (fifthCodeTextView.isFocused) {
                    if (ZZUtil.checkInputIsEmpty(fifthCodeTextView)) {
                        fourthCodeTextView.text.clear()
                        clearFocus(fifthCodeTextView)
                        requestFocus(fourthCodeTextView)
                    }
                } else if (fourthCodeTextView.isFocused) {
                    if (ZZUtil.checkInputIsEmpty(fourthCodeTextView)) {
                        thirdCodeTextView.text.clear()
                        clearFocus(fourthCodeTextView)
                        requestFocus(thirdCodeTextView)
                    }
                } else if (thirdCodeTextView.isFocused) {
                    if (ZZUtil.checkInputIsEmpty(thirdCodeTextView)) {
                        secondCodeTextView.text.clear()
                        clearFocus(thirdCodeTextView)
                        requestFocus(secondCodeTextView)
                    }
                } else if (secondCodeTextView.isFocused) {//如果当前是第二个框获取到了焦点
                    if (ZZUtil.checkInputIsEmpty(secondCodeTextView)) {//并且第二个框为空
                        firstCodeTextView.text.clear()//第一个框的数字也被清空
                        clearFocus(secondCodeTextView)//并且清除第二个框的焦点
                        requestFocus(firstCodeTextView)//并且让第一个框获取焦点
                    }
                } else if (firstCodeTextView.isFocused) {//如果当前第一个框获取了焦点，不做处理
                }
            }
            return false
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Builds the login request from the phone, the unique device id, the push token (empty when
     * null), the device type and the entered code, plus the WeChat fields when present.
     */
    private fun loginWithSms() {
        val params: MutableMap<String, String> = mutableMapOf()
        params["phone"] = phone
        val tspDeviceID = DeviceUtils.getUniqueDeviceId()
        params["tspDeviceId"] = tspDeviceID
        params["pushDeviceId"] = PushUtil.getUmengToken(Utils.getApp()) ?: ""
        params["deviceType"] = "2"

        var captcha = StringBuilder()
        // The code is the concatenation of every EditText child of editLayout in child order, and
        // non-EditText children are skipped. Example: boxes holding 4,8,1,5,9,2 give "481592". The
        // layout order therefore decides the order of the characters.
        for (i in 0 until binding.editLayout.childCount) {
            val view = binding.editLayout.getChildAt(i)
            if (view is EditText) {
                captcha.append(view.text.toString())
            }
        }
        params["captcha"] = captcha.toString()

        // Any null WeChat field is sent as an empty string rather than omitted.
        weixinUser?.let { user ->
            params["openId"] = user.openId ?: ""
            params["nickname"] = user.nickname ?: ""
            params["imageKey"] = user.imageKey ?: ""
            params["unionId"] = user.unionId ?: ""
        }

        // The request goes through getNoAgencyData, and both callbacks call netController.finish
        // with the result first.
        netController.getNoAgencyData(LoginWithSmsApi(), params, object : IApiResult {
            override fun failed(reason: String, message: String?, result: ZZData?) {
                netController.finish(result)
                // An empty server message is replaced by a generic network-error text.
                binding.errorTextView.text = if (ZZValidator.isEmpty(message)) "网络错误" else message

                //验证失败时清空验证码并重新聚焦到第一个框
                for (i in 0 until binding.editLayout.childCount) {
                    val view = binding.editLayout.getChildAt(i)
                    if (view is EditText) {
                        view.text.clear()
                    }
                }
                requestFocus(binding.firstCodeTextView)

                UmengEventUtil.eventObject(StatEvent.登录, "验证码登录", false, message ?: "")
            }

            override fun succeed(message: String?, result: ZZData?) {
                netController.finish(result)
                // Nothing happens when the data does not parse into a LoginEntity, and the screen
                // stays open.
                val loginEntity = result?.getDataObject(LoginEntity::class.java)
                if (loginEntity != null) {
                    UmengEventUtil.eventObject(StatEvent.登录, "验证码登录", true, message ?: "")
                    // The phone-binding screen is closed if it is open, since login has now
                    // succeeded.
                    ActivityUtils.finishActivity(BindPhoneActivity::class.java)
                    // The session nickname is read before loginSuccess runs. A non-empty nickname
                    // is treated as a successful bind.
                    val isBindSuccess = !ZZValidator.isEmpty(loginEntity.session?.nickname)
                    OneKeyUtil.loginSuccess(loginEntity.session!!, this@SmsLoginActivity)
                    finish()

                    // Only in the bound case are the login screen and the one-key login closed as
                    // well; the closeLogin call is skipped when oneKeyUtil is null.
                    if (isBindSuccess) {
                        ActivityUtils.finishActivity(LoginActivity::class.java)
                        OneKeyUtil.oneKeyUtil?.closeLogin()
                    }
                }
            }
        })
    }
}
