/*
 * Bridge method that lets page script close the page. It uses the base activity's goBack when the
 * host is one, and otherwise finishes the activity.
 */
package cn.solsarix.webview.jsapi

import android.app.Activity
import android.webkit.JavascriptInterface

import cn.elbedor.ui.activity.ZZBaseActivity

class OtherApi(val activity: Activity) {

    companion object {
        const val TAG = "OtherApi"
    }

    @JavascriptInterface
    fun closePage(data: String?) {
        if (activity is ZZBaseActivity) {
            activity.goBack(null)
        } else {
            activity.finish()
        }
    }
}
