/*
 * Sets up Umeng push in two steps: preInit at start, then init. init configures the SDK with the
 * keys in PushConstants, installs handlers that report arrived and opened notifications to
 * UMPushSdk, and registers the device. PushConstants must be filled before either step runs, since
 * both read it.
 */
package cn.solsarix.sdk.push.umeng

import android.app.Notification
import android.content.Context
import cn.solsarix.sdk.push.PushSdk
import cn.solsarix.sdk.push.xLogE
import com.umeng.commonsdk.UMConfigure
import com.umeng.message.IUmengRegisterCallback
import com.umeng.message.PushAgent
import com.umeng.message.UmengMessageHandler
import com.umeng.message.UmengNotificationClickHandler
import com.umeng.message.entity.UMessage

/**
 * Umeng push: pre-initialised at start, registered once the user has agreed to the privacy terms.
 */
object PushHelper {

    fun preInit(context: Context) {
        UMConfigure.preInit(context, PushConstants.APP_KEY, PushConstants.CHANNEL)
    }

    fun init(context: Context) {
        UMConfigure.init(context, PushConstants.APP_KEY, PushConstants.CHANNEL, UMConfigure.DEVICE_TYPE_PHONE, PushConstants.MESSAGE_SECRET)
        val pushAgent = PushAgent.getInstance(context)
        pushAgent.setMessageHandler(object : UmengMessageHandler() {
            override fun getNotification(context: Context, msg: UMessage): Notification {
                // The default notification is built first and returned unchanged; UMPushSdk only
                // hears of the arrival, along with the message's builder id.
                val notification = super.getNotification(context, msg)
                UMPushSdk.onNotifyMessageArrived(msg.builder_id, msg)
                return notification
            }
        })
        pushAgent.setNotificationClickHandler(object : UmengNotificationClickHandler() {
            override fun handleMessage(context: Context, msg: UMessage) {
                super.handleMessage(context, msg)
                UMPushSdk.onNotifyMessageOpened(msg)
            }
        })
        pushAgent.register(object : IUmengRegisterCallback {
            override fun onSuccess(deviceToken: String) {
                // The token is stored on UMPushSdk and then passed to PushSdk.onRegister.
                UMPushSdk.deviceToken = deviceToken
                PushSdk.onRegister(deviceToken)
            }

            override fun onFailure(code: String, message: String) {
                // A failed registration is only logged; no token is set and PushSdk is not told.
                xLogE("register failed $code $message")
            }
        })
        UMPushSdk.registerChannel()
    }
}
