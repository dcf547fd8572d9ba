/*
 * Rewrites the headers of each outgoing OkHttp request, then passes the rebuilt request down the
 * chain. The request host picks one of three header sets. When CAR_API_HOST contains the host, the
 * request gets JSON headers plus token, requestId and time. Otherwise, if the user is logged in,
 * it gets a form content type plus APPACCESSTOKEN. Otherwise it gets only the form content type.
 */
package cn.elbedor.ui

import cn.elbedor.zzkit.ZZUtil
import cn.elbedor.zzkit.helper.UserManager
import cn.elbedor.zzkit.helper.ZZUserHelper
import cn.solsarix.environment.BaseEnvironment
import java.io.IOException
import java.net.URLEncoder
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

internal class RequestInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        // Login state is read on every request, but it only matters when the host check below
        // fails.
        val isLogin = ZZUserHelper.isLogin()
        val orgRequest = chain.request()
        val host = orgRequest.url.host

        var newRequest: Request
        // The host branch is tested first, so a logged-in user calling this host still gets the
        // JSON set. addHeader appends rather than replaces, so User-Agent and Content-Type are
        // removed first to avoid two values. A missing user falls back to an empty tspToken, which
        // is URL-encoded as UTF-8.
        if (BaseEnvironment.CAR_API_HOST.contains(host)) {
            // must remove first!
            newRequest = orgRequest.newBuilder()
                    .removeHeader(USER_AGENT_HEADER_NAME)
                    .addHeader(USER_AGENT_HEADER_NAME, HEADER_NAME)
                    .removeHeader("Content-Type")
                    .addHeader("Content-Type", "application/json;charset=UTF-8")
                    .addHeader("Accept", "application/json")
                    .addHeader("token", URLEncoder.encode(UserManager.getUser()?.tspToken ?: "", "UTF-8"))
                    .addHeader("requestId", ZZUtil.getTspRequestId())
                    .addHeader("time", System.currentTimeMillis().toString())
                    .build()
        } else if (isLogin) {
            // The token is read only on this branch; logged-out requests never ask for it.
            val token = ZZUserHelper.getToken()
            newRequest = orgRequest.newBuilder()
                    .removeHeader("Content-Type")
                    .addHeader("Content-Type", "application/x-www-form-urlencoded")
                    .addHeader("APPACCESSTOKEN", token).build()
        } else {
            newRequest = orgRequest.newBuilder()
                    .removeHeader("Content-Type")
                    .addHeader("Content-Type", "application/x-www-form-urlencoded").build()
        }
        // Only the rebuilt request is sent on; the original request is dropped.
        return chain.proceed(newRequest)
    }

    companion object {
        private val USER_TOKEN = "token"
        private val USER_REQUESTID = "requestId"
        private val USER_TIME = "time"
        private val USER_AGENT_HEADER_NAME = "User-Agent"
        private val HEADER_NAME = "Android Device"
    }


}
