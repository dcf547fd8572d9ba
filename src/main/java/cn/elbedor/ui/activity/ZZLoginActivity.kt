/*
 * Base for screens that log in against the server. login reads both fields; for an empty one it
 * shows that field's hint as a toast and stops. Otherwise loginToService sends getParams through
 * netController, with the activity itself as OnSuccessListener, and succeed hands the reply to
 * loginSuccess.
 */
package cn.elbedor.ui.activity

import android.widget.EditText
import cn.elbedor.ui.activity.controller.OnSuccessListener
import cn.elbedor.zzkit.ZZToast
import cn.elbedor.zzkit.ZZValidator
import cn.elbedor.zzkit.zzapi.ZZApi
import cn.elbedor.zzkit.zzapi.ZZData
import org.json.JSONException

/**
 * 登录功能的基类，主要针对登录服务端的接口登录
 */
abstract class ZZLoginActivity : ZZMainActivity(), OnSuccessListener {

    protected abstract val loginApi: ZZApi

    /**
     * 获取登录的入参
     *
     * @param account  账号
     * @param password 密码
     * @return 登录的入参 map
     */
    protected abstract fun getParams(account: String, password: String): Map<String, String>

    /**
     * 执行登录
     *
     * @param account  登录的输入框  android:inputType="text"
     * @param password 密码的输入框  android:inputType="textPassword"
     */
    protected fun login(account: EditText, password: EditText) {
        val accountText = account.text.toString()
        val passwordText = password.text.toString()
        // The account is checked first, so with both fields empty only the account hint appears.
        if (ZZValidator.isEmpty(accountText)) {
            ZZToast.showInfo(account.hint.toString())
            return
        }
        if (ZZValidator.isEmpty(passwordText)) {
            ZZToast.showInfo(password.hint.toString())
            return
        }
        loginToService(accountText, passwordText)
    }

    /**
     * 登录到服务器
     *
     * @param accountText  账号
     * @param passwordText 密码
     */
    open fun loginToService(accountText: String, passwordText: String) {
        // netController is assigned in ZZMainActivity.getControllers, so this call needs that to
        // have run first.
        netController!!.getData(this.loginApi, getParams(accountText, passwordText), this)
    }

    /**
     * 登录成功的回调
     *
     * @param message 返回的信息
     * @param data 返回的数据
     */
    @Throws(JSONException::class)
    protected abstract fun loginSuccess(message: String, data: ZZData)

    @Throws(JSONException::class)
    override fun succeed(message: String?, data: ZZData?) {
        // A null message becomes an empty string, while a null data throws NullPointerException
        // before loginSuccess runs.
        this.loginSuccess(message ?: "", data!!)
    }
}
