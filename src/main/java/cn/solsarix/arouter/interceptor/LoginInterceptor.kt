/*
 * Sends routes flagged ROUTE_FLAG_LOGIN to the login screen when ZZUserHelper reports no logged-in
 * user. process parks the continuation and launches LoginActivity; appLogin() or appLoginCancel()
 * then replays it. The replay checks the login state again, continuing on success and interrupting
 * otherwise. When home is not started, appLoginCancel always opens HomeActivity, while appLogin
 * does so only when no navigation was pending.
 */
package cn.solsarix.arouter.interceptor

import android.content.Context

import cn.elbedor.zzkit.helper.ZZUserHelper
import cn.solsarix.arouter.ARouterConstant
import cn.solsarix.arouter.BaseInterceptor
import cn.solsarix.arouter.RouteInterceptorPriority
import cn.solsarix.home.HomeActivity
import cn.solsarix.login.LoginActivity
import cn.solsarix.util.logE

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Interceptor
import com.alibaba.android.arouter.facade.callback.InterceptorCallback
import com.alibaba.android.arouter.facade.template.IInterceptor

/**
 * 应用登录拦截器
 */
@Interceptor(priority = RouteInterceptorPriority.LOGIN)
class LoginInterceptor : IInterceptor {

    companion object {
        private var pendingLoginCallback: (() -> Unit)? = null

        /**
         * 应用登录成功
         */
        fun appLogin() {
            // invoke() returns Unit and is never null, so the run block executes only when no
            // callback was pending.
            pendingLoginCallback?.invoke() ?: run {
                if (!HomeInterceptor.isHomeStarted()) {
                    HomeActivity.launch()
                }
            }

            // Cleared after invoking, so a second appLogin() cannot continue the same navigation
            // twice.
            pendingLoginCallback = null
        }

        /**
         * 应用登录取消
         */
        fun appLoginCancel() {
            // Unless a user is logged in by now, the replayed callback interrupts the held
            // navigation.
            pendingLoginCallback?.invoke()
            pendingLoginCallback = null

            if (!HomeInterceptor.isHomeStarted()) {
                HomeActivity.launch()
            }
        }

        fun isLogin(): Boolean = ZZUserHelper.isLogin()
    }

    override fun init(context: Context?) {
        BaseInterceptor.init(this)
    }

    override fun process(postcard: Postcard?, callback: InterceptorCallback?) {
        BaseInterceptor.process(this, postcard, callback)

        // 要求先登录
        if ((
                    postcard != null
                            && ARouterConstant.ROUTE_FLAG_LOGIN and postcard.extra == ARouterConstant.ROUTE_FLAG_LOGIN
                    )
            && !isLogin()
        ) {
            logE("$this >>> process login first\n$postcard")
            // 等待登录结束的时候继续, 有可能pending的跳转,最终是不能成功跳转
            pendingLoginCallback = {
                if (isLogin()) {
                    callback?.onContinue(postcard)
                } else {
                    logE("$this >>> login is terminal\n$postcard")
                    callback?.onInterrupt(RuntimeException("login is terminal"))
                }
            }
            LoginActivity.launch()
        } else {
            logE("$this >>> process open page directly\n$postcard")
            // 不依赖登录状态的界面直接跳转
            callback?.onContinue(postcard)
        }
    }

}
