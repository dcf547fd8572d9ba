/*
 * Shows a payment page in a web view for ChargePayActivity and reports completion through the
 * activity result. loadUrl starts it for a result, with the URL as an extra. initViews loads that
 * URL and takes the title from a title query parameter or, failing that, from the page.
 * initWebView installs a client that sets RESULT_OK and closes when navigation reaches a host
 * matching one of the listed fragments, which makes the caller start polling.
 */
package cn.solsarix.service

import android.app.Activity
import android.content.Intent
import android.net.Uri
import cn.solsarix.webview.InnerBrowser
import cn.solsarix.webview.dsbridge.OnPageLoadFinishListener
import cn.solsarix.webview.dsbridge.OnReceiveTitleListener
import cn.solsarix.webview.dsbridge.SeresWebViewClient
import cn.solsarix.webview.utils.BrowserUtils
import com.blankj.utilcode.util.LogUtils
import android.webkit.WebView
import android.webkit.WebViewClient
import java.net.URL

class ChargePayBrowser : InnerBrowser() {
    companion object {
        /**
         * ChargePayActivity.onActivityResult matches this request code before it starts polling.
         */
        const val REQUEST_CODE_ACTIVITY_RES_PAY = 1201
        fun loadUrl(activity: Activity, url: String) {
            Intent(activity, ChargePayBrowser::class.java).apply {
                putExtra("url", url)
                activity.startActivityForResult(this, REQUEST_CODE_ACTIVITY_RES_PAY)
            }
        }
    }

    override fun initViews() {
        initWebView()
        intent.getStringExtra("url")?.run {
            //加载这个url
            val uri = Uri.parse(this.replace("#", "%23"))
            initTitleBar(uri)
            val title = uri.getQueryParameter("title")
            LogUtils.d(title)
            viewBinding.webView.setOnPageLoadFinishListener(object : OnPageLoadFinishListener {
                override fun onPageLoadFinish() {
                    this@ChargePayBrowser.onPageLoaded()
                }

            })
            // A non-empty title in the URL wins; otherwise the title comes from the page once the
            // page reports it.
            if (title != null && title.isNotEmpty()) {
                setActivityTitle(title)
            } else {
                viewBinding.webView.setOnReceiveTitleListener(object :
                    OnReceiveTitleListener {
                    override fun onReceiveTitle(title: String) {
                        setActivityTitle(title)
                    }
                })
            }
            // Loads the original string, not the escaped copy, and adds a Referer header.
            viewBinding.webView.loadUrl(this, mapOf("Referer" to "http://www.teld.cn"))
        }
        // 顶部区域的左侧关闭按钮
        viewBinding.btnBrowserBack.setOnClickListener { view -> goBack(view) }

    }

    override fun initWebView() {
        viewBinding.webView.setWebViewClient(
            SeresWebViewClient(this@ChargePayBrowser, object : WebViewClient() {
                override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                    LogUtils.d(url)
                    // A URL that cannot be parsed gives false and a null URL gives null, so
                    // neither closes the page.
                    val shouldOverride = url?.run {
                        try {
                            URL(this).host.run {
                                this.contains("app.vendor.example/payresult") ||
                                        this.contains("teld.cc") || this.contains("teld.cn")
                            }
                        } catch (e: Exception) {
                            false
                        }
                    }
                    // Returning true stops the web view from loading the completion URL itself.
                    if (shouldOverride == true) {
                        setResult(Activity.RESULT_OK)
                        finish()
                        return true// 支付完成 页面跳转处理
                    }
                    // Any other URL either opens a native page and is consumed, or is left to the
                    // default handling.
                    return if (BrowserUtils.willOpenOtherNative(url ?: "")) {
                        // 跳转到其他Native页面
                        url?.run {
                            BrowserUtils.intentNativePage(this@ChargePayBrowser, this)
                        }
                        true
                    } else super.shouldOverrideUrlLoading(view, url)
                }

                // Closes loading dialogs whenever a page finishes.
                override fun onPageFinished(view: WebView?, url: String?) {
                    dismissAllDialog()
                }
            })
        )
    }

}
