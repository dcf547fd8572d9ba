/*
 * Bridges the Umeng push library to PushSdk. preInit reads and checks the app key and secret from
 * manifest meta-data, init starts PushHelper off the main thread, and registerChannel registers
 * the vendor channels whose credentials are present. Arrival and click callbacks become PushInfo
 * values forwarded to PushSdk, and notifyIds links a click back to the notification id recorded on
 * arrival.
 */
package cn.solsarix.sdk.push.umeng

import android.content.Context
import android.content.pm.PackageManager
import android.os.Looper

import cn.solsarix.sdk.base.BaseSdk
import cn.solsarix.sdk.base.isNotNullNorEmpty
import cn.solsarix.sdk.push.PushInfo
import cn.solsarix.sdk.push.PushSdk
import cn.solsarix.sdk.push.umeng.MetaDataKey.*
import cn.solsarix.sdk.push.xLogE

import com.umeng.commonsdk.UMConfigure
import com.umeng.message.entity.UMessage

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import org.android.agoo.huawei.HuaWeiRegister
import org.android.agoo.oppo.OppoRegister
import org.android.agoo.vivo.VivoRegister
import org.android.agoo.xiaomi.MiPushRegistar
import org.json.JSONObject

object UMPushSdk {

    /**
     * Stays null until something assigns it; PushSdk.pushId reports null as an empty string.
     */
    var deviceToken: String? = null

    /**
     * Maps a message id to its notification id; it is filled on arrival and read on click, and a
     * repeated message id overwrites the earlier entry.
     */
    private val notifyIds = LinkedHashMap<String, Int>()

    fun preInit() {
        PushConstants.APP_KEY = BaseSdk.application.getMetaData(NOTI_APP_KEY)
        PushConstants.MESSAGE_SECRET = BaseSdk.application.getMetaData(NOTI_APP_SECRET)
        if (PushConstants.APP_KEY.isNullOrEmpty()
            || PushConstants.MESSAGE_SECRET.isNullOrEmpty()
        ) {
            // preInit, and so PushSdk.preInit, throws when either value is missing or empty in the
            // manifest.
            throw RuntimeException("Both ${NOTI_APP_KEY.name} and ${NOTI_APP_SECRET.name} must be in manifest file")
        }
        PushHelper.preInit(BaseSdk.application)
    }

    fun init() {
        // 日志开关
        UMConfigure.setLogEnabled(true)
        // Off the main thread, PushHelper.init runs synchronously on the caller; on the main
        // thread it moves to a coroutine on the default dispatcher, so init returns before setup
        // finishes.
        if (Looper.getMainLooper() != Looper.myLooper()) {
            PushHelper.init(BaseSdk.application)
        } else {
            GlobalScope.launch {
                PushHelper.init(BaseSdk.application)
            }
        }
    }

    fun registerChannel() {
        PushConstants.MI_KEY = BaseSdk.application.getMetaData(NOTI_XIAOMI_APPKEY)
        PushConstants.MI_ID = BaseSdk.application.getMetaData(NOTI_XIAOMI_APPID)
        // Each vendor channel here is registered only when both of its credentials are non-empty.
        if (isNotNullNorEmpty(PushConstants.MI_KEY) && isNotNullNorEmpty(PushConstants.MI_ID)) {
            MiPushRegistar.register(BaseSdk.application, PushConstants.MI_ID, PushConstants.MI_KEY)
        }
        PushConstants.OPPO_KEY = BaseSdk.application.getMetaData(NOTI_OPPO_APPKEY)
        PushConstants.OPPO_SECRET = BaseSdk.application.getMetaData(NOTI_OPPO_APPSECRET)
        if (isNotNullNorEmpty(PushConstants.OPPO_KEY) && isNotNullNorEmpty(PushConstants.OPPO_SECRET)) {
            OppoRegister.register(
                BaseSdk.application,
                PushConstants.OPPO_KEY,
                PushConstants.OPPO_SECRET
            )
        }
        VivoRegister.register(BaseSdk.application)
        PushConstants.MEIZU_ID = BaseSdk.application.getMetaData(NOTI_MEI_ZU_ID)
        PushConstants.MEIZU_KEY = BaseSdk.application.getMetaData(NOTI_MEI_ZU_KEY)
        if (isNotNullNorEmpty(PushConstants.MEIZU_ID) && isNotNullNorEmpty(PushConstants.MEIZU_KEY)) {
            //华为推送通道
            if (isNotNullNorEmpty(BaseSdk.application.getMetaData("com.huawei.hms.client.appid"))) {
                HuaWeiRegister.register(BaseSdk.application)
            }
        }
    }

    private fun Context.getMetaData(key: MetaDataKey): String? {
        return getMetaData(key.name)
    }

    private fun Context.getMetaData(key: String): String? {
        val ai = packageManager.getApplicationInfo(
            packageName,
            PackageManager.GET_META_DATA
        )
        val bundle = ai!!.metaData
        // Bundle.getString gives null for a missing or non-string value; otherwise every "NOTI_"
        // is stripped, so "NOTI_abc" becomes "abc".
        val result = bundle.getString(key)
        // 去掉值中的 NOTI_
        return result?.replace("NOTI_", "")
    }

    fun onNotifyMessageArrived(
        notifyId: Int,
        msg: UMessage
    ) {
        xLogE("onNotifyMessageArrived " + msg.raw)
        val pushInfo = createPushInfo(notifyId, msg)
        if (pushInfo != null) {
            // Only messages that produced a PushInfo are recorded for the later click lookup.
            notifyIds[msg.msg_id] = notifyId
            PushSdk.onNotifyMessageArrived(pushInfo)
        }
    }

    fun onNotifyMessageOpened(msg: UMessage) {
        xLogE("onNotifyMessageOpened " + msg.raw)
        val notifyId = notifyIds[msg.msg_id]
        // A click on a message with no recorded arrival, such as one that arrived in an earlier
        // process, reports notification id 0.
        val pushInfo = createPushInfo(notifyId ?: 0, msg)
        if (pushInfo != null) {
            PushSdk.onNotifyMessageOpened(pushInfo)
        }
    }

    private fun createPushInfo(notifyId: Int, msg: UMessage?): PushInfo? {
        if (msg == null) {
            return null
        }
        val title = msg.title ?: ""
        val message = msg.text ?: ""
        // extra is normalised by building a JSONObject from it and serialising it back, and a null
        // extra becomes an empty string.
        val extra = msg.extra?.let {
            JSONObject(it).toString() ?: ""
        } ?: ""
        return PushInfo(notifyId, title, message, extra)
    }
}
