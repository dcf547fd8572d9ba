/*
 * Acts as the public entry point of the push module. The host app calls preInit with its
 * Application, then init, and both are passed on to UMPushSdk, which calls back here when a
 * message arrives, is clicked or a device token is reported. Each kind of event has its own
 * listener set, and dispatch copies the set under its lock so that the callbacks iterate a fixed
 * snapshot.
 */
package cn.solsarix.sdk.push

import android.app.Application

import cn.solsarix.sdk.base.BaseSdk
import cn.solsarix.sdk.push.umeng.UMPushSdk

import com.umeng.message.PushAgent

object PushSdk {

    /**
     * push的唯一标识
     */
    val pushId: String
        get() = UMPushSdk.deviceToken ?: ""

    var resName: String? = null

    /**
     * These are insertion-ordered sets, so listeners run in registration order, and registering
     * the same function instance twice keeps one entry, which is then called once per event.
     */
    private val pushListeners = LinkedHashSet<(PushInfo) -> Unit>()
    private val pushClickListeners = LinkedHashSet<(PushInfo) -> Unit>()
    private val pushIdListeners = LinkedHashSet<(String) -> Unit>()

    fun preInit(context: Application) {
        // BaseSdk must be initialised first because UMPushSdk.preInit reads manifest meta-data
        // through BaseSdk.application.
        BaseSdk.init(context)
        UMPushSdk.preInit()
    }

    fun init() {
        UMPushSdk.init()
    }

    fun appStart(){
        val mPushAgent = PushAgent.getInstance(BaseSdk.application)
        mPushAgent.onAppStart()
    }

    internal fun onOfflineNotifyMessageOpened(title: String, message: String, extra: String) {
        // Offline clicks carry no notification id, so the id is 0 and isOffline marks them.
        val pushInfo = PushInfo(0, title, message, extra, true)
        // Listeners run while the lock is held, so a listener that registers or unregisters on
        // another thread will wait, and one that does so on this thread changes the set but not
        // the copy being iterated.
        synchronized(pushClickListeners) {
            pushClickListeners.toList().forEach { function ->
                function.invoke(pushInfo)
            }
        }
    }

    fun onNotifyMessageArrived(pushInfo: PushInfo) {
        synchronized(pushListeners) {
            pushListeners.toList().forEach { function ->
                function.invoke(pushInfo)
            }
        }
    }

    fun onNotifyMessageOpened(pushInfo: PushInfo) {
        synchronized(pushClickListeners) {
            pushClickListeners.toList().forEach { function ->
                function.invoke(pushInfo)
            }
        }
    }

    fun onRegister(deviceToken: String?) {
        xLogE("onRegister push id $deviceToken")
        synchronized(pushIdListeners) {
            pushIdListeners.toList().forEach { function ->
                function.invoke(deviceToken ?: "")
            }
        }
    }

    fun registerPushListener(listener: (PushInfo) -> Unit) {
        synchronized(pushListeners) {
            pushListeners.add(listener)
        }
    }

    fun unregisterPushListener(listener: (PushInfo) -> Unit) {
        synchronized(pushListeners) {
            pushListeners.remove(listener)
        }
    }

    fun registerPushClickListener(listener: (PushInfo) -> Unit) {
        synchronized(pushClickListeners) {
            pushClickListeners.add(listener)
        }
    }

    fun unregisterPushClickListener(listener: (PushInfo) -> Unit) {
        synchronized(pushClickListeners) {
            pushClickListeners.remove(listener)
        }
    }

    fun registerPushIdListener(listener: (String) -> Unit) {
        synchronized(pushIdListeners) {
            pushIdListeners.add(listener)
        }
    }

    fun unregisterPushIdListener(listener: (String) -> Unit) {
        synchronized(pushIdListeners) {
            pushIdListeners.remove(listener)
        }
    }
}
