package cn.elbedor.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import cn.elbedor.zzkit.ZZScheme

/**
 * A web page ("url" type: an address, "html": the markup itself); links go to the scheme listener
 * first, and back goes back in the page's history first.
 */
class WebFragment : ZZBaseFragment() {
    private var url: String? = null
    private var type: String = "url"
    private var schemeListener: ZZScheme.SchemeListener? = null
    private var webView: WebView? = null

    /**
     * Read in onCreateView, so this must be called before the view is built.
     */
    fun setUrl(url: String?, type: String) {
        this.url = url
        this.type = type
    }

    fun setSchemeListener(listener: ZZScheme.SchemeListener?) {
        schemeListener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val web = WebView(inflater.context)
        web.settings.javaScriptEnabled = true
        web.settings.domStorageEnabled = true
        web.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                // True means the listener took the link and the page does not load it. Without a
                // listener, every link loads in the page.
                return schemeListener?.onScheme(request.url.toString()) == true
            }
        }
        // For "html", url holds the markup itself, and null loads an empty page.
        if (type == "html") web.loadDataWithBaseURL(null, url ?: "", "text/html", "UTF-8", null)
        else url?.let { web.loadUrl(it) }
        webView = web
        return web
    }

    /**
     * True when the page went back in its history instead.
     */
    fun onBackPressed(): Boolean {
        // With no view yet, there is no history to go back in.
        val web = webView ?: return false
        if (web.canGoBack()) {
            web.goBack()
            return true
        }
        return false
    }
}
