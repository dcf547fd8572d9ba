package cn.solsarix.baselibrary.network

import android.text.TextUtils
import cn.elbedor.ui.BaseApplication
import java.io.IOException
import okhttp3.CacheControl
import okhttp3.Interceptor
import okhttp3.Response

internal class CacheControlInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        // FORCE_CACHE makes OkHttp answer only from the cache; if nothing is cached it returns a
        // 504 without touching the network.
        if (!NetworkUtil.isConnected(BaseApplication.INSTANCE)) {
            request = request.newBuilder().cacheControl(CacheControl.FORCE_CACHE).build()
        }
        var cacheControl: String?
        val response = chain.proceed(request)
        // Connectivity is checked again after proceed, so the header chosen follows this later
        // check, not the one above.
        if (NetworkUtil.isConnected(BaseApplication.INSTANCE)) {
            cacheControl = request.cacheControl.toString()
            if (TextUtils.isEmpty(cacheControl))
                cacheControl = "public, max-age=" + 3600

            // 有网络时, 请求未指定缓存策略则默认最大缓存时长为1小时
            return response.newBuilder()
                    .removeHeader("Pragma")
                    .header("Cache-Control", cacheControl)
                    .build()
        } else {
            // 60*60*24*30 = 2592000 seconds, letting stale cached entries be served offline for up
            // to that long.
            cacheControl = "public, only-if-cached, max-stale=" + 60 * 60 * 24 * 30

            // 无网络时,设置超时为30天
            return response.newBuilder()
                    .removeHeader("Pragma")
                    .header("Cache-Control", cacheControl)
                    .build()
        }
    }
}
