package cn.solsarix.baselibrary.network.interceptor

import cn.elbedor.zzkit.helper.ZZUserHelper
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Headers of the app server's Retrofit calls: the content type (JSON or form) and, once signed in,
 * the access token.
 */
class HeaderInterceptor(private val isJson: Boolean) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
            .removeHeader("Content-Type")
            .addHeader("Content-Type", if (isJson) "application/json;charset=UTF-8" else "application/x-www-form-urlencoded")
        if (ZZUserHelper.isLogin()) builder.addHeader("APPACCESSTOKEN", ZZUserHelper.getToken())
        return chain.proceed(builder.build())
    }
}
