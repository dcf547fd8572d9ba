/*
 * Holds back routed navigations until the app's start flow has run. process lets a navigation
 * through when its route extras carry ROUTE_FLAG_WITHOUT_APP_START, or when appStart() has already
 * been called. Otherwise it parks the continuation in one shared slot and launches StartActivity.
 * appStart() later sets the flag and replays that continuation, and appExit() clears the flag so
 * the next unflagged navigation waits again.
 */
package cn.solsarix.arouter.interceptor

import android.content.Context

import cn.solsarix.arouter.ARouterConstant
import cn.solsarix.arouter.BaseInterceptor
import cn.solsarix.arouter.RouteInterceptorPriority
import cn.solsarix.other.StartActivity
import cn.solsarix.util.logE

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Interceptor
import com.alibaba.android.arouter.facade.callback.InterceptorCallback
import com.alibaba.android.arouter.facade.template.IInterceptor

/**
 * 应用启动拦截器
 */
@Interceptor(priority = RouteInterceptorPriority.START)
class AppStartInterceptor : IInterceptor {

    companion object {
        private var appStarted = false

        /**
         * There is only one slot. A second deferred navigation made before appStart() overwrites
         * the first, whose callback is then never called.
         */
        private var pendingAppStartCallback: (() -> Unit)? = null

        /**
         * 应用已经启动
         */
        fun appStart() {
            appStarted = true

            pendingAppStartCallback?.invoke()
            pendingAppStartCallback = null
        }

        /**
         * 应用退出
         */
        fun appExit() {
            appStarted = false
        }

        fun hasPendant(): Boolean {
            return pendingAppStartCallback != null
        }

        /**
         * 用户重新启动了APP
         */
        fun restartApp() {
            StartActivity.launch()
        }
    }

    override fun init(context: Context?) {
        BaseInterceptor.init(this)
    }

    override fun process(postcard: Postcard?, callback: InterceptorCallback?) {
        BaseInterceptor.process(this, postcard, callback)

        // This is a bit test, because Kotlin's infix and binds tighter than ==. For example, extra
        // 6 (login plus without-start) gives 4 and 6 = 4, so the page opens directly.
        if ((
                    (postcard != null && ARouterConstant.ROUTE_FLAG_WITHOUT_APP_START and postcard.extra == ARouterConstant.ROUTE_FLAG_WITHOUT_APP_START)
                            || appStarted
                    )
        ) {
            logE("$this >>> process open page directly\n$postcard")
            // 不依赖某些中间界面进行启动
            callback?.onContinue(postcard)
        } else {
            logE("$this >>> process start app first\n$postcard")
            // 等待界面启动的时候继续, 有可能pending的跳转,最终是不能成功跳转
            pendingAppStartCallback = {
                logE("$this >>> app have started and continue pendant process\n$postcard ")
                callback?.onContinue(postcard)
            }
            StartActivity.launch()
        }
    }
}
