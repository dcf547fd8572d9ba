/*
 * Bridges page script calls to native screens: each @JavascriptInterface method parses its JSON
 * string into a map with GsonUtil, then posts the work to the web view to open publish, profile,
 * report, comment, order or login screens, show an image preview, share, or close the page.
 * Numeric fields are read as Double and narrowed, so a missing or non-numeric field throws when
 * the posted block runs. The callback name from postNews is kept in a field, then called and
 * cleared by LongContentWebView when a PublishEvent arrives; shareMini instead answers its
 * callback directly through evaluateJavascript.
 */
package cn.solsarix.find.post

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.JavascriptInterface
import cn.elbedor.share.ShareUtil
import cn.elbedor.ui.activity.ZZBaseActivity
import cn.elbedor.ui.dialog.ImageDialog
import cn.elbedor.zzkit.H5UrlUtil
import cn.elbedor.zzkit.ZZValidator
import cn.solsarix.R
import cn.solsarix.api.ReportApi
import cn.solsarix.baselibrary.network.gson.GsonUtil
import cn.solsarix.entity.FindArticleEntity
import cn.solsarix.find.ActivityWebActivity
import cn.solsarix.find.ReportActivity
import cn.solsarix.mall.moudle.order.MallConfirmOrderActivity
import cn.solsarix.util.FindShareUtil
import cn.solsarix.util.OneKeyUtil
import cn.solsarix.util.OnWebLoginListener
import cn.solsarix.webview.dsbridge.DWebView
import com.blankj.utilcode.util.ActivityUtils
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA

class LongContentJavascriptInterface constructor(
    val context: Context,
    val webView: DWebView
) {

    /**
     * Name of the script function to call after a publish; postNews writes it and
     * LongContentWebView.onPostShareSuccess reads it and resets it to null, so a second postNews
     * before the event replaces the first name.
     */
    var callback: String? = null

    @JavascriptInterface
    fun postNews(data: String) {
        val map = GsonUtil.gsonToMap(data)
        if (map != null) {
            // Bridge methods run off the main thread, so starting the activity is posted to the
            // web view; the other methods do the same.
            webView.post {
                val bundle = Bundle()
                // A missing key becomes the text "null" through Any?.toString(), not an empty
                // value.
                bundle.putString("imageKeys", map["imageKeys"].toString())
                bundle.putString("text", map["text"].toString())
                // The publish screen gets fromDataId under the key lotteryId.
                bundle.putString("lotteryId", map["fromDataId"].toString())
                callback = map["callback"].toString()
                ActivityPublishActivity.openActivity(context, map["fromCode"].toString(), bundle)
            }
        }
    }

    @JavascriptInterface
    fun jumpToUserProfile(data: String) {
        val map = GsonUtil.gsonToMap(data)
        if (map != null) {
            webView.post {
                val bundle = Bundle()
                // Numbers arrive as Double, e.g. 123.0 becomes 123; a missing userId fails the
                // cast and throws inside the posted block.
                bundle.putInt("userId", (map["userId"] as Double).toInt())
                // isOwnerStory must be present and Boolean; true opens the car owner screen, false
                // the user screen.
                val isOwnerStory = map["isOwnerStory"] as Boolean
                if (!isOwnerStory) {
                    ActivityUtils.startActivity(
                        bundle,
                        context.packageName,
                        "cn.solsarix.user.UserInfoActivity"
                    )
                } else {
                    ActivityUtils.startActivity(
                        bundle,
                        context.packageName,
                        "cn.solsarix.story.CarOwnerInfoActivity"
                    )
                }
            }
        }
    }

    @JavascriptInterface
    fun h5ToNativeLogin(data: String) {
        val map = GsonUtil.gsonToMap(data)
        if (map != null) {
            webView.post {
                OneKeyUtil.startToLogin(context, object : OnWebLoginListener(map) {
                    override fun onWebLogin() {
                        // Only a real Boolean true selects ActivityWebActivity; a missing value or
                        // the string "true" picks LongContentWebActivity.
                        val showNativeNavBar = param["showNativeNavBar"]
                        var returnPage: String? = ""
                        // Only "post_detail_h5" maps to a URL template; any other returnPage
                        // leaves it empty, so the login finishes without opening a page.
                        if (param["returnPage"] == "post_detail_h5") {
                            returnPage = H5UrlUtil.LONG_WEB_POST_DETAIL
                        }
                        if (ZZValidator.isEmpty(returnPage)) {
                            return
                        }

                        val intent: Intent =
                            if (showNativeNavBar is Boolean && showNativeNavBar) {
                                //跳到原生的 webActivity
                                Intent(context, ActivityWebActivity::class.java)
                            } else {
                                //跳到h5的 webActivity
                                Intent(context, LongContentWebActivity::class.java)
                            }
                        // The template is filled with returnParas as text; a missing returnParas
                        // inserts "null".
                        val url = String.format(returnPage!!, param["returnParas"].toString())
                        intent.putExtra("url", url)
                        context.startActivity(intent)
                    }
                })
            }
        }

    }

    @JavascriptInterface
    fun reportComment(data: String) {
        val map = GsonUtil.gsonToMap(data)
        if (map != null) {
            webView.post {
                // Comment reports always use the COMMENT type, while reportLongContent takes the
                // type from abuseSource.
                ReportActivity.openActivity(
                    context, ReportApi.Type.COMMENT.type, (map["sourceId"] as Double).toInt(),
                    map["extraValues"].toString(), (map["targetUserId"] as Double).toInt()
                )
            }
        }
    }

    /**
     * 进入指定评论的详情页
     */
    @JavascriptInterface
    fun jumpToCommentDetail(commentId: String) {
        webView.post {
            val bundle = Bundle()
            // The id comes as a plain string rather than JSON; a non-integer value throws
            // NumberFormatException when the posted block runs.
            bundle.putInt("commentId", commentId.toInt())
            ActivityUtils.startActivity(
                bundle,
                context.packageName,
                "cn.solsarix.find.comment.CommentDetailActivity"
            )
        }
    }

    /**
     * 长内容详情的分享
     */
    @JavascriptInterface
    fun longContentShare(data: String) {
        val map = GsonUtil.gsonToMap(data)
        if (map != null) {
            webView.post {
                // A non-Activity context falls back to the topmost activity for the share.
                val activity = if (context is Activity) context else ActivityUtils.getTopActivity()
                val finArticleEntity = FindArticleEntity()
                finArticleEntity.postId = (map["id"] as Double).toInt()
                finArticleEntity.title = map["title"].toString()
                finArticleEntity.userId = (map["userId"] as Double).toInt()
                finArticleEntity.content = map["content"].toString()
                FindShareUtil.shareArticle(activity, finArticleEntity)
            }
        }
    }

    @JavascriptInterface
    fun reportLongContent(data: String) {
        val map = GsonUtil.gsonToMap(data)
        if (map != null) {
            webView.post {
                ReportActivity.openActivity(
                    context, (map["abuseSource"] as Double).toInt(),
                    (map["sourceId"] as Double).toInt(),
                    map["extraValues"].toString(), (map["targetUserId"] as Double).toInt()
                )
            }
        }
    }

    /**
     * 关闭本页面
     */
    @JavascriptInterface
    fun closePage(data: String) {
        webView.post {
            // ZZBaseActivity pages go back through goBack, other activities are finished, and
            // nothing happens when no activity is found; data is not read.
            val activity = if (context is Activity) context else ActivityUtils.getTopActivity()
            if (activity is ZZBaseActivity) {
                activity.goBack(null)
            } else if (activity != null) {
                activity.finish()
            }

        }
    }

    /**
     * 分享小程序
     */
    @JavascriptInterface
    fun shareMini(data: String) {
        val map = GsonUtil.gsonToMap(data)
        if (map != null) {
            webView.post {
                val activity = if (context is Activity) context else ActivityUtils.getTopActivity()

                //小程序分享后的回调
                val umShareListener: UMShareListener = object : UMShareListener {
                    override fun onStart(share_media: SHARE_MEDIA) {
                        //开始分享
                    }

                    override fun onResult(share_media: SHARE_MEDIA) {
                        // Success is reported only for WEIXIN as "name(true);"; a result on any
                        // other platform calls nothing back.
                        if (share_media == SHARE_MEDIA.WEIXIN) {
                            val evaluate = String.format("%s(true);", map["callback"])
                            webView.evaluateJavascript(evaluate)
                        }
                    }

                    override fun onError(share_media: SHARE_MEDIA, throwable: Throwable) {
                        // Errors and cancels both report false to the same callback.
                        val evaluate = String.format("%s(false);", map["callback"])
                        webView.evaluateJavascript(evaluate)
                    }

                    override fun onCancel(share_media: SHARE_MEDIA) {
                        val evaluate = String.format("%s(false);", map["callback"])
                        webView.evaluateJavascript(evaluate)
                    }
                }

                // 分享标题
                val defaultTitle = "示例汽车"
                // containsKey is true even when thumb is null, which is then passed as "null";
                // without the key the launcher icon is the thumbnail, and in both branches a
                // missing title uses defaultTitle.
                if (map.containsKey("thumb")) {
                    val title = (map["title"] ?: defaultTitle).toString()
                    ShareUtil.shareMin(
                        activity,
                        title,
                        map["path"].toString(),
                        map["thumb"].toString(),
                        umShareListener
                    )
                } else {
                    val title = (map["title"] ?: defaultTitle).toString()
                    ShareUtil.shareMin(
                        activity,
                        title,
                        map["path"].toString(),
                        R.mipmap.icon_app_launcher,
                        umShareListener
                    )
                }
            }
        }
    }

    /**
     * 只是获取 urls  然后进行预览
     */
    @JavascriptInterface
    fun previewImage(data: String) {
        val map = GsonUtil.gsonToMap(data)
        if (map != null) {
            // urls must be a JSON array of strings; the list and current are read before posting,
            // on the bridge thread.
            val arrays: List<String> = map["urls"] as List<String>
            val current = map["current"].toString()

            val any: String? = arrays.firstOrNull { it == current }

            // If current is not in urls, any is null and indexOf gives -1, e.g. urls [a, b] with
            // current c gives -1, with current b gives 1.
            val position = arrays.indexOf(any)

            webView.post {
                val imageDialog = ImageDialog(
                    context,
                    arrays
                )

                imageDialog.setPosition(position)
                imageDialog.show()
            }
        }

    }

    /**
     * 原生走提交订单
     * 这个适用于门店的多个商品一起购买的时候
     */
    @JavascriptInterface
    fun submitStoreSkus(data: String) {
        val map = GsonUtil.gsonToMap(data)
        if (map != null) {
            webView.post {
                // skus is passed as its text form; addressId is narrowed from Double to Long, e.g.
                // 42.0 to 42.
                MallConfirmOrderActivity.openActivity(
                    context,
                    map["skus"].toString(),
                    (map["addressId"] as Double).toLong()
                )
            }
        }
    }
}
