package cn.solsarix.baselibrary.network.interceptor

import cn.elbedor.zzkit.ZZUtil
import cn.elbedor.zzkit.helper.UserManager
import java.net.URLEncoder
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Headers of the car cloud's calls: JSON, the car token, a request id and the time.
 */
class CarHeaderInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
            .removeHeader("Content-Type")
            .addHeader("Content-Type", "application/json;charset=UTF-8")
            .addHeader("Accept", "application/json")
            .addHeader("token", URLEncoder.encode(UserManager.getUser()?.tspToken ?: "", "UTF-8"))
            .addHeader("requestId", ZZUtil.getTspRequestId())
            .addHeader("time", System.currentTimeMillis().toString())
            .build()
        return chain.proceed(request)
    }
}
