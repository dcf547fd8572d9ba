/*
 * Turns result codes carried by Android Message objects into user feedback, and posts such
 * messages to a Handler. Network errors show one shared ZZDialog held in the dialog field. That
 * field is cleared when the dialog is dismissed, when its window detaches, or when show throws, so
 * the next network error builds a fresh dialog. Re-login codes show an error toast and broadcast a
 * logout action scoped to the package name, and most other codes show msg.obj as a String in a
 * toast.
 */
package cn.elbedor.zzkit.helper

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Message
import android.view.View
import cn.elbedor.bean.AppUpdateBean
import cn.elbedor.ui.dialog.ZZDialog
import cn.elbedor.zzkit.BroadcastUtils
import cn.elbedor.zzkit.ZZToast
import cn.elbedor.zzkit.zzapi.ZZApi
import cn.elbedor.zzkit.zzapi.ZZData
import com.elbedor.R
import com.google.gson.Gson

/**
 * Description:消息处理辅助类
 */

object HandlerHelper {

    /**
     * The single dialog reused across network errors; null means none is currently alive.
     */
    private var dialog: ZZDialog? = null

    fun parserOtherMessage(context: Context?, msg: Message, data: ZZData?) {
        if (context == null) return
        // The ZZApi codes are strings, so each is parsed to an Int to match msg.what; a
        // non-numeric code would throw NumberFormatException here.
        val netFail = Integer.parseInt(ZZApi.NET_FAIL)
        val paramsError = Integer.parseInt(ZZApi.PARAMS_ERROR)
        val errorAuthToken = Integer.parseInt(ZZApi.NEED_RE_LOGIN)
        val netError = Integer.parseInt(ZZApi.NET_ERROR) //网络异常
        val reLogin = Integer.parseInt(ZZApi.NEED_LOGIN)
        val serverErr = Integer.parseInt(ZZApi.NO_NEED_DO)
        val intent: Intent
        when (msg.what) {
            // These branches cast msg.obj to String, so senders must pass a String message for
            // these codes.
            ZZApi.NORMAL_ERROR, paramsError, netFail, 400 -> ZZToast.showError(msg.obj as String)
            netError -> {
                if (dialog == null) {
                    val created = ZZDialog(context)
                    dialog = created
                    // The window is also removed when its activity is destroyed, which does not
                    // call the dismiss listener.
                    created.window?.decorView?.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                        override fun onViewAttachedToWindow(v: View) {}
                        override fun onViewDetachedFromWindow(v: View) {
                            // The identity check stops an old dialog's detach from clearing a
                            // newer dialog.
                            if (dialog === created) dialog = null
                        }
                    })
                }
                dialog!!.setMessage(context.getString(R.string.error_net_hint))
                dialog!!.setTitle(context.getString(R.string.system_hint))
                dialog!!.setPositive(context.getString(R.string.positive), null)
                // Clearing on dismiss means a closed dialog is not reused for the next network
                // error.
                dialog!!.setOnDismissListener { dialog = null }
                if (dialog != null) {
                    // Skipping when already showing avoids showing the same hint twice on repeated
                    // errors.
                    if (!dialog!!.isShowing) {
                        try {
                            dialog!!.show()
                        } catch (e: Exception) {
                            // If show throws, the reference is dropped so a later error tries
                            // again with a new dialog.
                            dialog = null
                        }

                    }
                }
            }
            reLogin, errorAuthToken -> {
                ZZToast.showError(msg.obj as String)
                intent = Intent()
                // The action is the package name followed by .user.logout, so only receivers
                // registered for that exact action react.
                intent.action = "${context.packageName}.user.logout"
                BroadcastUtils.sendBroadcast(context, intent)
            }
            serverErr -> {
            }
            ZZApi.NORMAL_UPDATE -> {
                // Update codes return early when there is no data to parse.
                if (data == null) return
                val appUpdateBean = Gson().fromJson(data.getDataString(), AppUpdateBean::class.java)
                appUpdateBean.isForceUpdate = 0
            }
            ZZApi.FORCE_UPDATE -> {
                if (data == null) return
                val appUpdateBean = Gson().fromJson(data.getDataString(), AppUpdateBean::class.java)
                appUpdateBean.isForceUpdate = 1
            }
            else -> ZZToast.showError(msg.obj as String)
        }
    }

    /**
     * 发送服务器请求处理失败的消息
     * @param handler 接收消息的handle
     * @param reason  指定消息的what值
     * @param message   发送的消息
     */
    fun handleFailedMessage(handler: Handler?, reason: Int, message: String?) {
        // Failures are sent exactly like successes; receivers tell them apart only by the what
        // code.
        handleSuccessMessage(handler, reason, message)
    }

    /**
     * 发送服务器请求处理成功的消息
     * @param handler 接收消息的hanlde
     * @param what 指定消息的what值
     * @param message 发送的数据
     */
    fun handleSuccessMessage(handler: Handler?, what: Int, message: Any?) {
        if (null != handler) {
            // Message.obtain takes a pooled Message; with a null handler nothing is sent.
            val messageSuccess = Message.obtain()
            messageSuccess.what = what
            messageSuccess.obj = message
            handler.sendMessage(messageSuccess)
        }
    }

    /**
     * Same as the other overload, but also carries arg1 as an extra integer.
     */
    fun handleSuccessMessage(handler: Handler?, what: Int, arg1: Int, message: Any) {
        if (null != handler) {
            val messageSuccess = Message.obtain()
            messageSuccess.what = what
            messageSuccess.obj = message
            messageSuccess.arg1 = arg1
            handler.sendMessage(messageSuccess)
        }
    }
}
