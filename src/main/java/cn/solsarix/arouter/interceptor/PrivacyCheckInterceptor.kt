/*
 * Stops routed navigations until local privacy consent is granted, unless the route carries
 * ROUTE_FLAG_WITHOUT_PRIVACY. When consent is missing, process parks the continuation and launches
 * StartActivity. privacyCheck() replays it, and the replay continues only if PrivacyUtil now
 * reports consent, interrupting with a "privacy disabled" error otherwise. hasPendant() tells
 * callers whether a navigation is still waiting.
 */
package cn.solsarix.arouter.interceptor

import android.content.Context

import cn.solsarix.arouter.ARouterConstant
import cn.solsarix.arouter.BaseInterceptor
import cn.solsarix.arouter.RouteInterceptorPriority
import cn.solsarix.other.StartActivity
import cn.solsarix.util.PrivacyUtil
import cn.solsarix.util.logE

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Interceptor
import com.alibaba.android.arouter.facade.callback.InterceptorCallback
import com.alibaba.android.arouter.facade.template.IInterceptor

/**
 * 应用隐私检测拦截器
 */
@Interceptor(priority = RouteInterceptorPriority.PRIVACY)
class PrivacyCheckInterceptor : IInterceptor {

    companion object {
        /**
         * A single slot kept in the companion and shared by all instances. A newer deferred
         * navigation overwrites an older one.
         */
        private var pendingPrivacyCheckCallback: (() -> Unit)? = null

        /**
         * 应用隐私检测完成
         */
        fun privacyCheck() {
            // Calling privacyCheck() with nothing pending does nothing.
            pendingPrivacyCheckCallback?.invoke()
            pendingPrivacyCheckCallback = null
        }

        fun hasPendant(): Boolean {
            return pendingPrivacyCheckCallback != null
        }
    }

    override fun init(context: Context?) {
        BaseInterceptor.init(this)
    }

    override fun process(postcard: Postcard?, callback: InterceptorCallback?) {
        BaseInterceptor.process(this, postcard, callback)

        // 要求先进行隐私检测
        if ((
                    postcard != null
                            && ARouterConstant.ROUTE_FLAG_WITHOUT_PRIVACY and postcard.extra == ARouterConstant.ROUTE_FLAG_WITHOUT_PRIVACY
                    )
            || PrivacyUtil.isLocalPrivacyPermitted()
        ) {
            logE("$this >>> process open page directly\n$postcard")
            // 不需要隐私检测的界面直接跳转
            callback?.onContinue(postcard)
        } else {
            logE("$this >>> process check privacy first\n$postcard")
            // 等待隐私检测完成的时候继续, 有可能pending的跳转,最终是不能成功跳转
            pendingPrivacyCheckCallback = {
                logE("$this >>> app have privacy and continue pendant process\n$postcard ")
                if (PrivacyUtil.isLocalPrivacyPermitted()) {
                    callback?.onContinue(postcard)
                } else {
                    callback?.onInterrupt(RuntimeException("privacy disabled"))
                }
            }
            StartActivity.launch()
        }
    }
}
