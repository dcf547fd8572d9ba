package cn.solsarix.webview

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import cn.elbedor.ui.activity.ZZBaseActivity
import cn.solsarix.webview.databinding.BaseInnerBrowserLayoutBinding
import cn.solsarix.webview.dsbridge.OnPageLoadFinishListener
import cn.solsarix.webview.dsbridge.OnReceiveTitleListener
import cn.solsarix.webview.dsbridge.SeresWebViewClient
import cn.solsarix.webview.jsapi.JsApi
import cn.solsarix.webview.jsapi.OtherApi

/**
 * The in-app browser: opens the "url" extra with the app's bridge (JsApi without a namespace,
 * OtherApi under "other"). The title bar shows the address's "title" query parameter, else the
 * page's own title; titlebar_mode=2 in the address hides the bar. Back goes back in the page's
 * history first, then closes.
 */
open class InnerBrowser : ZZBaseActivity() {

    lateinit var viewBinding: BaseInnerBrowserLayoutBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = BaseInnerBrowserLayoutBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        viewBinding.webView.addJavascriptObject(JsApi(this), null)
        viewBinding.webView.addJavascriptObject(OtherApi(this), "other")
        initViews()
    }

    protected open fun initViews() {
        initWebView()
        intent.getStringExtra("url")?.let { url ->
            val uri = Uri.parse(url)
            initTitleBar(uri)
            // An opaque address (mailto:, tel:) has no query to read a title from.
            val title = if (uri.isHierarchical) uri.getQueryParameter("title") else null
            if (!title.isNullOrEmpty()) {
                setActivityTitle(title)
            } else {
                viewBinding.webView.setOnReceiveTitleListener(object : OnReceiveTitleListener {
                    override fun onReceiveTitle(title: String) {
                        setActivityTitle(title)
                    }
                })
            }
            viewBinding.webView.setOnPageLoadFinishListener(object : OnPageLoadFinishListener {
                override fun onPageLoadFinish() {
                    onPageLoaded()
                }
            })
            viewBinding.webView.loadUrl(url)
        }
        viewBinding.btnBrowserBack.setOnClickListener { onBackPressed() }
    }

    /**
     * The page's client; subclasses set their own.
     */
    protected open fun initWebView() {
        viewBinding.webView.webViewClient = SeresWebViewClient(this)
    }

    protected open fun onPageLoaded() {}

    protected fun initTitleBar(uri: Uri) {
        val mode = try {
            uri.getQueryParameter("titlebar_mode")
        } catch (e: UnsupportedOperationException) {
            null
        }
        viewBinding.layoutBrowserTitle.visibility = if (mode == "2") View.GONE else View.VISIBLE
    }

    protected fun setActivityTitle(title: String) {
        viewBinding.txtBrowserTitle.text = title
    }

    override fun onBackPressed() {
        if (viewBinding.webView.canGoBack()) {
            viewBinding.webView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    companion object {
        fun loadUrl(context: Context, url: String?) {
            val intent = Intent(context, InnerBrowser::class.java).putExtra("url", url)
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }

        fun launch(uri: Uri) {
            loadUrl(com.blankj.utilcode.util.Utils.getApp(), uri.toString())
        }
    }
}
