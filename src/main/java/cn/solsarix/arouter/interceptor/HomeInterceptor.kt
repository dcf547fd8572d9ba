/*
 * Makes routes flagged ROUTE_FLAG_HOME_START wait until the home page is up. If the flag is set
 * and homeStart() has not been called, process stores the continuation and launches HomeActivity.
 * homeStart() then marks home as started and replays the stored continuation. homeExit() resets
 * the state, and isHomeStarted() lets LoginInterceptor decide whether to open home itself.
 */
package cn.solsarix.arouter.interceptor

import android.content.Context

import cn.solsarix.arouter.ARouterConstant
import cn.solsarix.arouter.BaseInterceptor
import cn.solsarix.arouter.RouteInterceptorPriority
import cn.solsarix.home.HomeActivity
import cn.solsarix.util.logE

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Interceptor
import com.alibaba.android.arouter.facade.callback.InterceptorCallback
import com.alibaba.android.arouter.facade.template.IInterceptor

/**
 * 应用首页拦截器
 */
@Interceptor(priority = RouteInterceptorPriority.HOME)
class HomeInterceptor : IInterceptor {

    companion object {
        private var homeStarted = false

        /**
         * Holds at most one deferred navigation. A newer one replaces it, and only homeStart()
         * clears it, after replaying it.
         */
        private var pendingHomeStartCallback: (() -> Unit)? = null

        /**
         * 首页已经启动
         */
        fun homeStart() {
            homeStarted = true

            pendingHomeStartCallback?.invoke()
            pendingHomeStartCallback = null
        }

        fun homeExit() {
            homeStarted = false
        }

        fun isHomeStarted(): Boolean = homeStarted
    }

    override fun init(context: Context?) {
        BaseInterceptor.init(this)
    }

    override fun process(postcard: Postcard?, callback: InterceptorCallback?) {
        BaseInterceptor.process(this, postcard, callback)

        // 要求先进入首页
        if ((postcard != null
                    && ARouterConstant.ROUTE_FLAG_HOME_START and postcard.extra == ARouterConstant.ROUTE_FLAG_HOME_START)
            && !homeStarted
        ) {
            logE("$this >>> process start home first\n$postcard")
            // 等待界面启动的时候继续, 有可能pending的跳转,最终是不能成功跳转
            pendingHomeStartCallback = {
                logE("$this >>> home have started and continue pended process\n$postcard ")
                callback?.onContinue(postcard)
            }
            HomeActivity.launch()
        } else {
            logE("$this >>> process open page directly\n$postcard")
            // 不依赖首页的界面直接跳转
            callback?.onContinue(postcard)
        }
    }
}
