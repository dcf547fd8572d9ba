package cn.solsarix.webview.dsbridge

import android.app.Activity
import android.graphics.Bitmap
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import cn.solsarix.webview.SeresWebView
import cn.solsarix.webview.utils.BrowserUtils

/**
 * The browser's WebViewClient: links to other apps (tel:, mailto:, app schemes) open those apps;
 * everything else goes to the given client. A finished page is told to the SeresWebView's
 * listener.
 */
class SeresWebViewClient(private val activity: Activity, private val client: WebViewClient = WebViewClient()) : WebViewClient() {

    /**
     * Both overloads end here, so the native-app check applies on every system version.
     */
    @Deprecated("Deprecated in Java")
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        // Checked before the wrapped client, which never sees these links.
        if (url != null && BrowserUtils.willOpenOtherNative(url)) {
            BrowserUtils.intentNativePage(activity, url)
            return true
        }
        @Suppress("DEPRECATION")
        return client.shouldOverrideUrlLoading(view, url)
    }

    /**
     * Newer systems call only this overload; a null request passes a null url on to the wrapped
     * client.
     */
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        @Suppress("DEPRECATION")
        return shouldOverrideUrlLoading(view, request?.url?.toString())
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        client.onPageStarted(view, url, favicon)
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        // The wrapped client runs first; a view that is not a SeresWebView gets no finish notice.
        client.onPageFinished(view, url)
        (view as? SeresWebView)?.onPageLoadFinish()
    }
}
