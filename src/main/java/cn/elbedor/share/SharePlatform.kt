/*
 * Fixed set of share targets, each pairing a grid icon and label with the SHARE_MEDIA value passed
 * to listeners.
 */
package cn.elbedor.share

import androidx.annotation.DrawableRes
import com.owner.shareandpush.R
import com.umeng.socialize.bean.SHARE_MEDIA

enum class SharePlatform(@param:DrawableRes val icon: Int, val text: String, val platform: SHARE_MEDIA) {

    WEIXIN(R.drawable.umeng_socialize_wechat, "微信好友", SHARE_MEDIA.WEIXIN),
    CIRCLE(R.drawable.umeng_socialize_wxcircle, "朋友圈", SHARE_MEDIA.WEIXIN_CIRCLE),
    SINA(R.drawable.umeng_socialize_sina, "微博", SHARE_MEDIA.SINA)

}
