/*
 * Trampoline activity that takes the data URI from its launch intent and sends it through
 * RouteHandler.goto. When the intent carries no URI, it opens HomeActivity instead, and in both
 * cases it finishes at once.
 */
package cn.solsarix.arouter

import android.net.Uri
import android.os.Bundle

import cn.elbedor.ui.activity.ZZBaseActivity
import cn.solsarix.home.HomeActivity
import cn.solsarix.util.logE

/**
 * 内部路由中转界面
 */
class SchemeFilterActivity : ZZBaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val uri: Uri? = intent.data

        logE("uri >>> $uri")

        // With no data URI there is nothing to route, so the home page is the default target.
        if (uri == null) {
            HomeActivity.launch()
        } else {
            RouteHandler.goto(uri)
        }

        // Finishes in the same onCreate that dispatched the route, so this activity stays off the
        // back stack even while an interceptor holds the navigation pending.
        finish()
    }

    fun main() {
        val uri: Uri = Uri.parse(getUrl())

        // 比较路由跳转权限是否得到授权
        if (isHostAvailable(uri)) {
            // 核心参数获取
            val goto: String? = uri.getQueryParameter("goto")
            val targetUri: Uri = if (goto == null) {
                uri
            } else {
                Uri.parse(decrypt(goto))
            }

            if (isHostAvailable(targetUri)) {
                gotoNativePage(targetUri)
            } else {
                gotoWebView(targetUri)
            }
        } else {
            gotoWebView(uri)
        }
    }

    private fun gotoNativePage(uri: Uri) {

        // 在内部有相应原生页面的情况
        when (uri.path) {
            "" -> {

            }
        }
    }

    private fun gotoWebView(uri: Uri) {
        val scheme: String = uri.scheme ?: ""
        if (!scheme.startsWith("http") && !scheme.startsWith("https")) {
            logE("不是h5链接且找不到对应的原生页面")
        }
    }

    private fun decrypt(uri: String): String {
        return uri
    }

    private fun isHostAvailable(uri: Uri): Boolean {
        return true
    }


    private fun getUrl(): String {
        return "https://mall.shop.example?goto=aHR0cHM6Ly9tLnNlcmVzLmNvbS9wdXNoL25lZWQvbG9naW4/YWdlPTQmbmFtZT1raW5nJmJveT1mYWxzZQ=="
    }
}
