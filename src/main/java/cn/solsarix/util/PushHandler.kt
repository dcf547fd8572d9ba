/*
 * Wires push notifications into app navigation. preInit prepares PushSdk and installs a click
 * listener; init starts the SDK once per process. On a click, previousLogic first gets a chance to
 * consume the payload. If it does not, the payload's "url" field is routed through RouteHandler.
 */
package cn.solsarix.util

import android.app.Application
import android.os.Bundle
import android.net.Uri
import android.text.TextUtils

import cn.elbedor.zzkit.H5UrlUtil
import cn.solsarix.arouter.RouteHandler
import cn.solsarix.sdk.base.BaseSdk
import cn.solsarix.sdk.push.PushSdk
import cn.solsarix.webview.InnerBrowser

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import com.umeng.commonsdk.framework.UMFrUtils

import org.json.JSONObject

object PushHandler {
    fun preInit(context: Application) {
        logE("$this >>>preInit ${UMFrUtils.getCurrentProcessName(context)}")
        PushSdk.preInit(context)
        // Push id callbacks are accepted and ignored.
        PushSdk.registerPushIdListener { }
        PushSdk.registerPushClickListener {
            // A true result means the click was already consumed, so no URL routing happens.
            if (!previousLogic(it.extra)) {
                // optString gives an empty string when "url" is absent; null only results when
                // extra cannot be parsed as a JSON object.
                val url = try {
                    JSONObject(it.extra).optString("url")
                } catch (e: Exception) {
                    logE(e)
                    null
                }
                if (url != null) {
                    RouteHandler.goto(
                        Uri.parse(
                            url
                        )
                    )
                }
            }
        }
    }

    /**
     * Guards init so repeated calls within the same process start PushSdk only once.
     */
    private var hasInit = false
    fun init() {
        logE("$this >>>init hasInit:${hasInit} ${UMFrUtils.getCurrentProcessName(BaseSdk.application)}")
        if (hasInit) {
            return
        }
        PushSdk.init()
        hasInit = true
    }

    /**
     * Returns true only when it consumed the payload. For example,
     * {"data":{"messageTypeCode":"APP_NEW_SURVEY"}} opens InnerBrowser on the questionnaire list.
     * Empty input, other types and parse errors return false, so the click falls through to URL
     * routing.
     */
    private fun previousLogic(data: String?): Boolean {
        try {
            if (TextUtils.isEmpty(data)) return false
            val map = GsonUtils.fromJson<Map<String, Any?>>(
                data, object : TypeToken<Map<String, Any?>>() {}.type
            )
            if (map.containsKey("data")) {
                val innerData = map["data"]
                if (innerData is Map<*, *>) {
                    if ("APP_NEW_SURVEY" == innerData["messageTypeCode"]) {
                        val bundle = Bundle()
                        bundle.putString("url", H5UrlUtil.MINE_QUESTIONNAIRE_LIST)
                        ActivityUtils.startActivity(bundle, InnerBrowser::class.java)
                        return true
                    }
                }
            }
        } catch (e: Exception) {
            logE(e)
        }
        return false
    }
}
