/*
 * Turns a share request from page script into a native dialog offering WeChat and WeChat Moments,
 * then sends the chosen content through Umeng's ShareAction. nativeShare first scans the channels
 * to pick one payload per platform and stamps each payload with its channel's type. The dialog's
 * platform callback then builds a mini program card or a web card from that payload. When a share
 * reports a result and the payload asks for points, shareAddPoint posts a points request in the
 * background.
 */
package cn.solsarix.webview.utils

import android.app.Activity

import cn.elbedor.share.PlatformListener
import cn.elbedor.share.ShareListener
import cn.elbedor.share.SharePlatform
import cn.elbedor.share.ShareUtil
import cn.solsarix.shareandpush.ShareText
import cn.solsarix.webview.entity.JsShareEntity
import cn.solsarix.webview.entity.ShareEntity
import cn.solsarix.webview.entity.ShareItem
import cn.solsarix.webview.utils.api.NativeApiFactory

import com.umeng.socialize.ShareAction
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMMin
import com.umeng.socialize.media.UMWeb
import com.umeng.socialize.shareboard.SnsPlatform
import com.umeng.socialize.utils.ShareBoardlistener

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

object JsShareUtils {
    /**
     * 原生分享面板
     * @param entity 分享实体，从JS接受到的数据
     */
    @JvmStatic
    fun nativeShare(activity: Activity, entity: JsShareEntity?) {
        // With a null entity or null channels, both targets stay null. The dialog is still
        // requested, but onPlatform finds no payload and sends nothing.
        val channels = entity?.channels
        var shareToWx: ShareEntity? = null
        var shareToWxCircle: ShareEntity? = null
        // If several channels name the same platform, the last one wins, and a channel with null
        // data clears an earlier choice.
        channels?.forEach {
            if (it.plat == ShareItem.PlatForm.WECHAT.value) {
                shareToWx = it.data
                // Copies the channel's type onto the payload because the send branches test
                // shareType on the payload. This mutates the Gson-created object.
                shareToWx?.shareType = it.type
            }
            if (it.plat == ShareItem.PlatForm.WECHAT_CIRCLE.value) {
                shareToWxCircle = it.data
                shareToWxCircle?.shareType = it.type
            }
        }
        val listener = object : ShareBoardlistener {
            override fun onclick(snsPlatform: SnsPlatform?, share_media: SHARE_MEDIA?) {
                val type = share_media ?: return
                when (type) {
                    SHARE_MEDIA.WEIXIN -> {
                        shareToWx?.let {
                            if (it.shareType == ShareEntity.ShareType.MINI_APP.type) {
                                val miniProgram = UMMin(it.title)
                                miniProgram.setThumb(UMImage(activity, it.thumb))
                                miniProgram.path = it.miniPath
                                miniProgram.title = it.title
                                miniProgram.userName = it.miniOriginalId
                                val listener = object : ShareListener {
                                    override fun onResult(type: SHARE_MEDIA?) {
                                        if (it.needAddPoint) {
                                            shareAddPoint();
                                        }
                                    }
                                }
                                ShareAction(activity)
                                    .setPlatform(SHARE_MEDIA.WEIXIN)
                                    .withMedia(miniProgram)
                                    .setCallback(listener).share()
                            }
                        }
                    }
                    SHARE_MEDIA.WEIXIN_CIRCLE -> {
                        shareToWxCircle?.let {
                            if (it.shareType == ShareEntity.ShareType.WEB.type) {
                                val web = UMWeb(it.url)
                                web.setTitle(it.title)
                                web.setThumb(UMImage(activity, it.thumb))
                                web.description = it.desc
                                val listener = object : ShareListener {
                                    override fun onResult(type: SHARE_MEDIA?) {
                                        if (it.needAddPoint) {
                                            shareAddPoint();
                                        }
                                    }
                                }
                                ShareAction(activity)
                                    .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                                    .withMedia(web)
                                    .setCallback(listener).share()
                            }
                        }
                    }
                    else -> {
                    }
                }
            }
        }
        // Callback given to the share dialog. It receives the platform the user picks and builds
        // the message from the payloads captured above.
        val platformListener = object : PlatformListener {
            override fun onPlatform(type: SHARE_MEDIA) {
                when (type) {
                    SHARE_MEDIA.WEIXIN -> {
                        shareToWx?.let {
                            // WeChat is sent only as a mini program card; a payload of any other
                            // type, such as web, sends nothing.
                            if (it.shareType == ShareEntity.ShareType.MINI_APP.type) {
                                // The title goes to both the constructor and the title setter, and
                                // the thumb string is wrapped in a UMImage.
                                val miniProgram = UMMin(it.title)
                                miniProgram.setThumb(UMImage(activity, it.thumb))
                                miniProgram.path = it.miniPath
                                miniProgram.title = it.title
                                // userName carries miniOriginalId, the mini program's original ID.
                                miniProgram.userName = it.miniOriginalId
                                val listener = object : ShareListener {
                                    override fun onResult(type: SHARE_MEDIA?) {
                                        // Points are requested whenever onResult fires and
                                        // needAddPoint is true; the SHARE_MEDIA passed in is not
                                        // checked.
                                        if (it.needAddPoint) {
                                            shareAddPoint();
                                        }
                                    }
                                }
                                // share() starts the Umeng flow, and the outcome comes back
                                // through listener.
                                ShareAction(activity)
                                    .setPlatform(SHARE_MEDIA.WEIXIN)
                                    .withMedia(miniProgram)
                                    .setCallback(listener).share()
                            }
                        }
                    }
                    SHARE_MEDIA.WEIXIN_CIRCLE -> {
                        shareToWxCircle?.let {
                            // Moments accepts only the web type, so mini, text or pic payloads for
                            // this platform send nothing.
                            if (it.shareType == ShareEntity.ShareType.WEB.type) {
                                // The web card is built from url, with title, thumbnail and desc
                                // as its text.
                                val web = UMWeb(it.url)
                                web.setTitle(it.title)
                                web.setThumb(UMImage(activity, it.thumb))
                                web.description = it.desc
                                val listener = object : ShareListener {
                                    override fun onResult(type: SHARE_MEDIA?) {
                                        if (it.needAddPoint) {
                                            shareAddPoint();
                                        }
                                    }
                                }
                                ShareAction(activity)
                                    .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                                    .withMedia(web)
                                    .setCallback(listener).share()
                            }
                        }
                    }
                    else -> {
                    }
                }
            }
        }
        // Bridge calls arrive off the main thread, so the dialog is shown on the UI thread. The
        // listeners above run only after the user picks a platform.
        activity.runOnUiThread(object : Runnable {
            override fun run() {
                // Offers exactly the two platforms that platformListener handles.
                ShareUtil.showShareDialog(
                    activity,
                    arrayListOf(SharePlatform.WEIXIN, SharePlatform.CIRCLE),
                    platformListener
                )
            }
        })
    }
    
    /**
     * 积分点
     */
    @JvmStatic
    fun shareAddPoint() {
        // Posts a points request tagged with ShareText.SHARE_H5's txt on the io scheduler. Both
        // success and error are ignored, so a failed request stays silent and no caller learns the
        // outcome.
        NativeApiFactory.getInstance().getNativeNetApi().addSharePoint(ShareText.SHARE_H5.txt)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ stringBaseModel ->
            }) { throwable -> }
    }

}
