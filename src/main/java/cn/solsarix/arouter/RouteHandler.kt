/*
 * Turns an incoming URI into an ARouter navigation, unwrapping a Base64 "goto" query parameter
 * when one is present. Web links that cannot be routed fall back to the in-app browser.
 */
package cn.solsarix.arouter

import android.net.Uri
import android.util.Base64

import cn.solsarix.util.logE
import cn.solsarix.webview.InnerBrowser

import com.alibaba.android.arouter.launcher.ARouter

object RouteHandler {

    fun goto(uri: Uri) {
        logE("$this goto>>>$uri")

        val goto: String? = uri.getQueryParameter("goto")

        try {
            if (goto == null) {
                ARouter.getInstance().build(uri).navigation()
            } else {
                // Any decode or navigation exception lands in the catch, which downgrades the
                // outer URI, not the decoded one.
                val decodedGoto: ByteArray = Base64.decode(goto, Base64.DEFAULT)
                val parsedUri: Uri = Uri.parse(String(decodedGoto, Charsets.UTF_8))

                logE("parsedUri >>> $parsedUri")

                ARouter.getInstance().build(parsedUri).navigation()
            }
        } catch (e: Exception) {
            logE(e)

            downgrade(uri)
        }
    }

    fun downgrade(uri: Uri?) {
        // A null URI or a non-web scheme is only logged.
        when (uri?.scheme) {
            "http", "https" -> {
                InnerBrowser.launch(uri)
            }
            else -> {
                logE("neither native page nor h5 page")
            }
        }
    }
}
