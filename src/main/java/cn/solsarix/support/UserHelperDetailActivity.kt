/*
 * Shows one user-manual article. The activity is opened with an article id, sets up the WebView,
 * then requests the article by that id. On success it renders the article's HTML body inside a
 * small page template and uses the article's title as the screen title. initWebView runs before
 * getHelperDetail, so the settings are in place before any content loads.
 */
package cn.solsarix.support

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView

import cn.elbedor.ui.activity.ZZTitleActivity
import cn.elbedor.ui.activity.controller.OnSuccessListener
import cn.elbedor.zzkit.zzapi.ZZData
import cn.solsarix.R
import cn.solsarix.api.UserHelperDetailApi
import cn.solsarix.databinding.ActivityUserHelperDetailBinding
import cn.solsarix.entity.CatalogueArticleEntity

/**
用户手册详情
 */
class UserHelperDetailActivity : ZZTitleActivity<ActivityUserHelperDetailBinding>(){

    /**
     * Set from the "id" extra in onCreate before getHelperDetail sends it as a string parameter;
     * an Intent without the extra gives 0.
     */
    var id: Int? = null

    companion object{
        /**
         * The id goes under the "id" key, which onCreate reads back.
         */
        fun openActivity(context: Context, id:Int){
            val intent = Intent(context,UserHelperDetailActivity::class.java)
            intent.putExtra("id",id)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_user_helper_detail)

        id = intent.getIntExtra("id",0)

        initWebView(binding.detailWebView)

        getHelperDetail()
    }

    /**
     * Wraps the article body in a full HTML document. The style rule makes images 100% wide so
     * wide pictures fit the screen, and the body margins are zeroed; for example "<p>a</p>"
     * becomes the body of that page unchanged.
     */
    private fun getHtmlData(bodyHTML: String): String {
        return "<html><head><style>img{width:100% !important; width:auto; height: auto;}</style></head><body style='margin:0;padding:0'>$bodyHTML</body></html>"
    }

    private fun initWebView(webView: WebView){
        // 禁止长按操作
        webView.isLongClickable = false
        // 设置Web视图
        val webSetting = webView.settings
        webSetting.javaScriptEnabled = true
        webSetting.javaScriptCanOpenWindowsAutomatically = true
        webSetting.domStorageEnabled = true
        webSetting.allowFileAccess = true
        webSetting.loadWithOverviewMode = true
        // SINGLE_COLUMN lays the content out to the view's width.
        webSetting.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
        webSetting.setAppCacheEnabled(true)
        // WebView出现mixed content问题解决
        if (Build.VERSION.SDK_INT >= 21) {
            // Lets http resources load inside an https page; the property exists only from API 21,
            // hence the version check.
            webSetting.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
        }
        // Content is always loaded from the network, never from cache.
        webSetting.cacheMode = WebSettings.LOAD_NO_CACHE

        webSetting.builtInZoomControls = false
        webSetting.setSupportZoom(false)
        webView.requestFocus()
        // 去掉滚动条
        webView.isVerticalScrollBarEnabled = false
        webView.setVerticalScrollbarOverlay(false)
        webView.isHorizontalScrollBarEnabled = false
        webView.setHorizontalScrollbarOverlay(false)
        webView.webChromeClient = WebChromeClient()
    }

    /**
     * Sends the id to UserHelperDetailApi. Only a success callback is given. If data is null or
     * cannot be parsed into CatalogueArticleEntity, the let block is skipped and the page stays
     * blank. A null content renders an empty body, and a null title gives an empty title.
     */
    private fun getHelperDetail(){
        val params = LinkedHashMap<String, String>().apply {
            set("id", id.toString())
        }

        netController.getData(UserHelperDetailApi(), params, object : OnSuccessListener {
            override fun succeed(message: String?, data: ZZData?) {
                data?.getDataObject(CatalogueArticleEntity::class.java)?.let {
                    // The html is loaded inline with a null base URL, so the page has no base URL to
                    // resolve relative links against.
                    binding.detailWebView.loadDataWithBaseURL(null, getHtmlData(it.content ?: ""), "text/html", "UTF-8", null)
                    setTitleText(it.title ?: "")
                }
            }
        })
    }
}
