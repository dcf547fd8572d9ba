/*
 * Provides the abstract screen where a user changes their password. Subclasses supply the API and
 * the request parameters. update checks the old, new and repeat fields in that order and shows the
 * hint of the first empty one. It then checks that new and repeat match before netController sends
 * the request with this activity as listener. A successful reply goes through the handler as
 * UPDATE_OK, and parserMessage shows the message and finishes.
 */
package cn.elbedor.ui.activity

import android.os.Bundle
import android.os.Message
import android.widget.EditText
import androidx.databinding.ViewDataBinding
import cn.elbedor.ui.activity.controller.NetController
import cn.elbedor.ui.activity.controller.OnSuccessListener
import cn.elbedor.zzkit.ZZToast
import cn.elbedor.zzkit.ZZValidator
import cn.elbedor.zzkit.helper.HandlerHelper
import cn.elbedor.zzkit.zzapi.ZZApi
import cn.elbedor.zzkit.zzapi.ZZData

abstract class ZZChangePasswordActivity<VDB : ViewDataBinding> : ZZTitleActivity<VDB>(), OnSuccessListener {
    lateinit var api: ZZApi
    private var passwordDifferent = "两次输入密码不相同"
    protected abstract fun getChangeApi(): ZZApi
    protected abstract fun getParams(oldP: String, newP: String): Map<String, String>
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // api is lateinit, so calling update before onCreate fails.
        api = getChangeApi()
    }

    override fun succeed(message: String?, data: ZZData?) {
        // The success is sent through the handler rather than handled here, and parserMessage
        // receives it.
        HandlerHelper.handleSuccessMessage(handler, UPDATE_OK, message)
    }

    override fun parserMessage(msg: Message) {
        super.parserMessage(msg)
        when (msg.what) {
            UPDATE_OK -> {
                // msg.obj is cast to String, as put there by succeed.
                ZZToast.showOk(msg.obj as String)
                finish()
            }
            else -> HandlerHelper.parserOtherMessage(this, msg, null)
        }
    }

    protected fun setDifferentRemindText(remindText: String) {
        passwordDifferent = remindText
    }

    protected fun update(oldPassword: EditText, newPassword: EditText, repeatPassword: EditText) {
        val oldStr = oldPassword.text.toString()
        val newStr = newPassword.text.toString()
        val repeatStr = repeatPassword.text.toString()
        // Each field's hint doubles as its "please fill in" prompt.
        if (ZZValidator.isEmpty(oldStr)) {
            ZZToast.showInfo(oldPassword.hint.toString())
            return
        }
        if (ZZValidator.isEmpty(newStr)) {
            ZZToast.showInfo(newPassword.hint.toString())
            return
        }
        if (ZZValidator.isEmpty(repeatStr)) {
            ZZToast.showInfo(repeatPassword.hint.toString())
            return
        }
        // The repeat must equal the new password exactly; the old password is never compared with
        // the new one.
        if (newStr != repeatStr) {
            ZZToast.showInfo(passwordDifferent)
            return
        }
        netController.getData(api, getParams(oldStr, newStr), this)
    }

    companion object {
        private const val UPDATE_OK = 101
    }
}
