/*
 * Shares web pages, images and mini-programs through the Umeng share SDK. Web pages and images
 * first open a ShareDialog that offers WeChat friends and Moments, and the share runs for
 * whichever platform the dialog reports. Mini-programs skip the dialog and go straight to WeChat
 * friends. release frees the SDK's state for an activity.
 */
package cn.elbedor.share

import android.app.Activity
import androidx.annotation.DrawableRes
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMMin
import com.umeng.socialize.media.UMWeb
import java.io.File

/**
 * 分享（友盟）：网页和图片先选平台（微信好友、朋友圈），小程序直接分享给微信好友。
 */
object ShareUtil {

    /**
     * Nothing to set up beyond the share service itself; kept for the start order.
     */
    fun init() {}

    /**
     * Releases the share SDK state held for this activity.
     */
    fun release(activity: Activity) {
        UMShareAPI.get(activity).release()
    }

    fun showShareDialog(activity: Activity, platforms: List<SharePlatform>, listener: PlatformListener) {
        // The platform list and the listener are set on the dialog before show is called.
        ShareDialog(activity).apply {
            shareList = platforms
            platformListener = listener
        }.show()
    }

    /**
     * JvmOverloads gives Java callers a version without the listener. That version passes null,
     * and the share then runs with no callback.
     */
    @JvmOverloads
    fun shareHtml(activity: Activity, title: String, url: String, description: String?, @DrawableRes thumb: Int, listener: UMShareListener? = null) {
        showShareDialog(activity, listOf(SharePlatform.WEIXIN, SharePlatform.CIRCLE), object : PlatformListener {
            override fun onPlatform(platform: SHARE_MEDIA) {
                // The web object is built only after a platform is picked, with the drawable
                // resource as its thumbnail, and description may be null.
                val web = UMWeb(url)
                web.title = title
                web.description = description
                web.setThumb(UMImage(activity, thumb))
                ShareAction(activity).setPlatform(platform).withMedia(web).setCallback(listener).share()
            }
        })
    }

    fun shareImage(activity: Activity, image: File, listener: UMShareListener?) {
        showShareDialog(activity, listOf(SharePlatform.WEIXIN, SharePlatform.CIRCLE), object : PlatformListener {
            override fun onPlatform(platform: SHARE_MEDIA) {
                // The image file is wrapped only once the user has picked a platform.
                ShareAction(activity).setPlatform(platform).withMedia(UMImage(activity, image)).setCallback(listener).share()
            }
        })
    }

    /**
     * The thumbnail string is handed to UMImage unchanged.
     */
    fun shareMin(activity: Activity, title: String, path: String, thumb: String, listener: UMShareListener?) {
        shareMin(activity, title, path, UMImage(activity, thumb), listener)
    }

    fun shareMin(activity: Activity, title: String, path: String, @DrawableRes thumb: Int, listener: UMShareListener?) {
        shareMin(activity, title, path, UMImage(activity, thumb), listener)
    }

    private fun shareMin(activity: Activity, title: String, path: String, thumb: UMImage, listener: UMShareListener?) {
        // path serves both as the UMMin constructor argument and as its path property.
        val min = UMMin(path)
        min.title = title
        min.path = path
        min.setThumb(thumb)
        // Always targets WEIXIN, so no dialog is shown and Moments is not offered for
        // mini-programs.
        ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN).withMedia(min).setCallback(listener).share()
    }
}
