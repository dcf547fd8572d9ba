/*
 * Callback that receives the social media platform a user picked.
 */
package cn.elbedor.share

import com.umeng.socialize.bean.SHARE_MEDIA

interface PlatformListener {

    fun onPlatform(platform: SHARE_MEDIA)

}
