/*
 * A browser screen built on InnerBrowser that loads a verification page and watches its navigation
 * for a fixed callback address. loadUrl starts it with "url" and "price" extras. initWebView wraps
 * a WebViewClient in SeresWebViewClient. When the callback is hit, the client reads the success
 * query parameter and opens CashOutActivity with the forwarded price only on success. The screen
 * closes either way. A loading dialog is shown at setup and dismissed whenever a page finishes.
 */
package cn.solsarix.mine.module.wallet

import android.content.Context
import android.content.Intent
import android.net.Uri

import cn.solsarix.webview.InnerBrowser
import cn.solsarix.webview.dsbridge.SeresWebViewClient

import com.blankj.utilcode.util.LogUtils
import android.webkit.WebView
import android.webkit.WebViewClient

class VerifyBrowser : InnerBrowser() {
    companion object {
        /**
         * Starting the screen through this method guarantees the "price" extra that is later
         * forwarded to CashOutActivity.
         */
        fun loadUrl(context: Context, url: String, price: String) {
            Intent(context, VerifyBrowser::class.java).apply {
                putExtra("url", url)
                putExtra("price", price)
            }.run {
                context.startActivity(this)
            }
        }
    }

    override fun initWebView() {
        showLoadingDialog()
        viewBinding.webView.webViewClient =
            SeresWebViewClient(this, object : WebViewClient() {
                override fun shouldOverrideUrlLoading(
                    webView: WebView?,
                    url: String?
                ): Boolean {
                    LogUtils.d(url)
                    // The match is by substring of the trimmed URL, so any query string after the
                    // callback path still matches.
                    return if (url?.trim()
                            ?.contains("adminapp.vendor.example/dist/#/h5/cert-callback".trim()) == true
                    ) {
                        // Escaping # moves the hash route and its query out of the fragment. For
                        // ".../dist/#/h5/cert-callback?success=true", Uri would otherwise see no
                        // query at all. A missing parameter, "false" or "0" all give false.
                        Uri.parse(url.replace("#", "%23")).getBooleanQueryParameter("success", false)
                            .also { success ->
                                if (success) {
                                    startActivity(
                                        Intent(
                                            this@VerifyBrowser,
                                            CashOutActivity::class.java
                                        ).apply {
                                            putExtra("price", intent.getStringExtra("price"))
                                        }
                                    )
                                }
                            }
                        // The screen closes on both outcomes, and returning true stops the WebView
                        // from loading the callback page.
                        finish()
                        true
                    } else {
                        // Every other URL goes to WebViewClient's default, which returns false and
                        // lets the WebView load it.
                        super.shouldOverrideUrlLoading(webView, url)
                    }
                }

                override fun onPageFinished(view: WebView?, url: String?) {
                    // Runs for every finished page, including redirects, so the dialog closes
                    // after the first page completes.
                    dismissAllDialog()
                }
            })
    }
}
