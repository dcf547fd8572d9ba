/*
 * Registered at /app/degrade as ARouter's degrade service. When a navigation finds no route,
 * onLost logs the postcard and hands its URI to RouteHandler.downgrade.
 */
package cn.solsarix.arouter

import android.content.Context

import cn.solsarix.util.logE

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.facade.service.DegradeService

/**
 * 降级路由
 */
@Route(path = "/app/degrade")
class DegradeServiceImpl : DegradeService {
    override fun onLost(context: Context?, postcard: Postcard?) {
        logE("DegradeServiceImpl onLost\n$postcard")

        RouteHandler.downgrade(postcard?.uri)
    }

    override fun init(context: Context?) {
    }
}
