/*
 * Routes a banner tap to a screen chosen by a numeric type code, passing the string value on as a
 * URL or as an identifier.
 */
package cn.solsarix.util

import android.content.Context
import android.content.Intent
import android.net.Uri

import cn.elbedor.zzkit.ZZValidator
import cn.solsarix.find.activity.ActivityDetailActivity
import cn.solsarix.find.post.ArticleDetailActivity
import cn.solsarix.find.topic.TopicDetailActivity
import cn.solsarix.webview.InnerBrowser

object BannerClickUtil {

    const val TYPE_H5 = 0
    const val TYPE_TOPIC = 1
    const val TYPE_ACTIVITY = 2
    const val TYPE_ARTICLE = 3
    const val TYPE_CUSTOM = 99

    /**
     * Branches are tried in order. A null type or a null value does nothing, and a type that
     * matches no constant also falls through without action.
     */
    fun onClick(context: Context, type: Int?, value: String?, title: String?) {
        try {
            when {
                type == null -> {
                }
                value == null -> {
                }
                type == TYPE_H5 -> {
                    if (ZZValidator.isNotEmpty(value)) {
                        InnerBrowser.loadUrl(context, value)
                    }
                }
                type == TYPE_TOPIC -> {
                    TopicDetailActivity.openActivity(context, value)
                }
                type == TYPE_ACTIVITY -> {
                    // toInt throws NumberFormatException on a non-numeric value. The catch below
                    // swallows it and prints the trace, as it does when no app can handle a custom
                    // URI.
                    ActivityDetailActivity.openActivity(context, value.toInt())
                }
                type == TYPE_ARTICLE -> {
                    ArticleDetailActivity.openActivity(context, value.toInt(), 1)
                }
                type == TYPE_CUSTOM -> {
                    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(value)))
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
