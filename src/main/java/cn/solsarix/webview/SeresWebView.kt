/*
 * Holds one optional listener for titles and one for finished loads; each setter replaces the
 * earlier listener, and null stops the calls. Titles arrive through the chrome client installed in
 * init, and finished loads through onPageLoadFinish, which SeresWebViewClient calls after its own
 * onPageFinished.
 */
package cn.solsarix.webview

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebChromeClient
import android.webkit.WebView
import cn.solsarix.webview.dsbridge.DWebView
import cn.solsarix.webview.dsbridge.OnPageLoadFinishListener
import cn.solsarix.webview.dsbridge.OnReceiveTitleListener

/**
 * The in-app browser's web view: tells its listeners the page's title and when a page has loaded.
 */
class SeresWebView : DWebView {
    private var onPageLoadFinishListener: OnPageLoadFinishListener? = null
    private var onReceiveTitleListener: OnReceiveTitleListener? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    init {
        // Setting another WebChromeClient on this view later replaces this one, and page titles
        // then stop reaching the listener.
        webChromeClient = object : WebChromeClient() {
            override fun onReceivedTitle(view: WebView?, title: String?) {
                // A null title is dropped, so the listener only ever receives a String.
                if (title != null) onReceiveTitleListener?.onReceiveTitle(title)
            }
        }
    }

    fun setOnPageLoadFinishListener(listener: OnPageLoadFinishListener?) {
        onPageLoadFinishListener = listener
    }

    fun setOnReceiveTitleListener(listener: OnReceiveTitleListener?) {
        onReceiveTitleListener = listener
    }

    fun onPageLoadFinish() {
        onPageLoadFinishListener?.onPageLoadFinish()
    }
}
