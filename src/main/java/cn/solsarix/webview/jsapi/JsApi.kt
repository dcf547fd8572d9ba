/*
 * Methods exposed to page JavaScript through a WebView bridge: opening a native page by a custom
 * scheme, handing a share request to JsShareUtils, and closing the hosting activity. Bridge
 * methods are called on a WebView background thread rather than the main thread.
 */
package cn.solsarix.webview.jsapi

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.webkit.JavascriptInterface

import cn.solsarix.webview.entity.JsShareEntity
import cn.solsarix.webview.utils.JsShareUtils

import com.google.gson.Gson

class JsApi(val activity: Activity) {

    companion object {
        const val TAG = "JsApi"
        /**
         * Passed to startActivityForResult so the host activity can tell results from pages opened
         * here.
         */
        const val NATIVE_PAGE_REQUEST_CODE = 514
    }

    /**
     * 打开原生页面
     */
    @JavascriptInterface
    fun accessNativePage(schema: Any?) {
        Log.v(TAG, "js msg  :  $schema");
        if (schema != null && schema.toString().startsWith("seres://")) {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(schema.toString()));
            activity.startActivityForResult(intent, NATIVE_PAGE_REQUEST_CODE)
        } else {
            Log.v(TAG, "js msg err non support schema :  $schema");
        }
    }

    /**
     * 分享
     */
    @JavascriptInterface
    fun shareFromNative(json: Any?) {
        json ?: return
        Log.v(TAG, "js msg  :  $json");
        // Gson parses the argument's string form; malformed JSON throws here, before any share
        // dialog appears.
        val entity = Gson().fromJson(json.toString(), JsShareEntity::class.java)
        JsShareUtils.nativeShare(activity, entity);
    }

    /**
     * 关闭界面
     */
    @JavascriptInterface
    fun closeBrowser(any: Any?) {
        // The argument is ignored; the activity is finished for any value.
        activity.finish()
    }

}
