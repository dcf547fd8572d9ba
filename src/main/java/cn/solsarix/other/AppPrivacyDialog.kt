/*
 * Shows agreement HTML in a full-width dialog that cannot be cancelled, and reports the user's
 * choice through an OnPrivacyListener. onCreate rewrites the entity's content with getNewData so
 * paragraphs and images fit the screen, then loads it into a WebView set up by initWebView. Links
 * tapped in the text open in SimpleWebViewActivity instead of in the dialog. Each button dismisses
 * the dialog before calling the listener.
 */
package cn.solsarix.other

import android.app.Dialog
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import cn.solsarix.R
import cn.solsarix.arouter.SimpleWebViewActivity
import cn.solsarix.databinding.DialogAppPrivacyBinding
import cn.solsarix.entity.AgreementPrivacyEntity

import com.blankj.utilcode.util.ScreenUtils

import org.jsoup.Jsoup
import org.jsoup.nodes.Element

class AppPrivacyDialog(context: Context, private val privacyEntity: AgreementPrivacyEntity) : Dialog(context, R.style.Translucent_HALF) {
    private lateinit var binding: DialogAppPrivacyBinding
    /**
     * Optional; assign it before a button is pressed, because while it is null either button only
     * closes the dialog.
     */
    var privacyListener: OnPrivacyListener? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogAppPrivacyBinding.inflate(layoutInflater)
        setContentView(binding.root)

        window?.setLayout(ScreenUtils.getAppScreenWidth(), ViewGroup.LayoutParams.WRAP_CONTENT)
        // With both cancel paths turned off, only the two buttons can close the dialog.
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        binding.contentTextView.run {
            initWebView(this)
            loadData(getNewData(privacyEntity.content ?: ""), "text/html", "UTF-8")
        }

        binding.refuseTextView.setOnClickListener {
            dismiss()
            privacyListener?.onRefuse()
        }

        binding.agreeTextView.setOnClickListener {
            dismiss()
            privacyListener?.onAgree()
        }
    }

    private fun initWebView(webView: WebView) {
        webView.isLongClickable = false
        val webSetting = webView.settings
        webSetting.javaScriptEnabled = true
        webSetting.javaScriptCanOpenWindowsAutomatically = true
        webSetting.domStorageEnabled = true
        webSetting.allowFileAccess = true
        webSetting.loadWithOverviewMode = true
        webSetting.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
        webSetting.setAppCacheEnabled(true)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSetting.mixedContentMode = 0
        }
        webSetting.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
        webSetting.builtInZoomControls = false
        webSetting.setSupportZoom(false)
        webView.requestFocus()
        webView.isVerticalScrollBarEnabled = false
        webView.setVerticalScrollbarOverlay(false)
        webView.isHorizontalScrollBarEnabled = false
        webView.setHorizontalScrollbarOverlay(false)
        webView.webViewClient = object : WebViewClient() {
            // Returning true for every request keeps the dialog's WebView on the agreement; a
            // request without a URL is swallowed and nothing opens.
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest?): Boolean {
                // 协议内的链接在独立页面中打开
                request?.apply {
                    if (url != null) {
                        val uri = url
                        SimpleWebViewActivity.launch(uri, "请仔细阅读本协议")
                    }
                }
                return true
            }
        }
        webView.webChromeClient = WebChromeClient()
    }

    /**
     * Turns strong blocks into paragraphs of class text and strips pre tags. It then adds one
     * blank paragraph unless the content already ends with that paragraph, so running the text
     * through again does not stack padding.
     */
    private fun getNewData(content: String): String {
        var tempContent = content
            .replace("<strong>", "<p class=\"text\">")
            .replace("</strong>", "</p>")
            .replace("<pre>", "")
            .replace("</pre>", "")

        if (!tempContent.endsWith("\n<p>&nbsp;</p>")) {
            tempContent = "$tempContent\n<p>&nbsp;</p>"
        }
        // Jsoup wraps the fragment in html, head and body, so the returned string is a whole
        // document.
        val document = Jsoup.parse(tempContent)
        document.select("body").attr("style", "margin:0px")
        val elements = document.select("p:has(img)")
        val width = ScreenUtils.getScreenWidth()
        for (element: Element in elements) {
            // Zero font size removes the text-line gap around inline images, and this style
            // replaces any style the paragraph had. max-width is the screen width in pixels, for
            // example 1080px on a screen 1080 pixels wide.
            element.attr("style", "font-size:0px;margin:0px")
                .attr("max-width", "${width}px")
                .attr("height", "auto")
        }

        val all = document.select("img")
        for (element in all) {
            element.attr("max-width", "100%")
                .attr("height", "auto")
            // Overwrites any inline style on the image, shrinking it to its container's width
            // while height:auto keeps its aspect ratio.
            element.attr("style", "max-width:100%;height:auto;padding:0px;margin:0px")
        }

        return document.toString()
    }
}
