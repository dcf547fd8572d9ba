/*
 * Sends one analytics event through MobclickAgent. It takes the plain call when no map is given
 * and the map call otherwise, and it also holds three fixed event codes that can be passed as
 * eventId.
 */
package cn.solsarix.shareandpush

import android.content.Context
import com.umeng.analytics.MobclickAgent

object UmengEvents {
    fun eventObject(
            context: Context, eventId: String, data: Map<String, Any>? = null) {
        // An empty map still goes to onEventObject; only null takes the plain onEvent path.
        if (data == null) {
            MobclickAgent.onEvent(context, eventId)
        } else {
            MobclickAgent.onEventObject(context, eventId, data)
        }
    }

    /**
     * 点击车控广告视频
     */
    const val EVENT_CLICK_CONTROL_AD_VIDEO = "S_001"
    /**
     * 点击车控广告查看详情
     */
    const val EVENT_CLICK_CONTROL_AD_SEE_DETAIL = "S_002"
    /**
     * 点击车控广告立即下单
     */
    const val EVENT_CLICK_CONTROL_AD_BUY_NOW = "S_003"

}
