/*
 * Adds shared parameters to outgoing calls: a token, the device id under two keys and a seconds
 * timestamp. GET requests get them as query parameters. Form-encoded POST bodies are rebuilt with
 * them placed before the original fields. Any other method or body is sent as it was, though the
 * request is still rebuilt.
 */
package cn.solsarix.baselibrary.network.interceptor

import cn.elbedor.zzkit.helper.ZZUserHelper
import com.blankj.utilcode.util.DeviceUtils
import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.Response
import okio.Buffer

class BaseParamsInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        var httpUrl = request.url
        var requestBody = request.body
        //获取请求的公参
        val map: Map<String, String> = getBaseParameters()

        when (request.method) {
            "GET" -> {
                val urlBuilder = httpUrl.newBuilder()
                for ((k, v) in map) {
                    // addQueryParameter appends, so a key already in the URL ends up present
                    // twice.
                    urlBuilder.addQueryParameter(k, v)
                }
                httpUrl = urlBuilder.build()
            }
            "POST" -> {
                if (requestBody is FormBody) {
                    val formBody = FormBody.Builder()
                    for ((k, v) in map) {
                        // Shared values go in as already encoded, while the original fields below
                        // pass through add, which encodes them.
                        v?.let { formBody.addEncoded(k, it) }
                    }
                    for (i in 0 until requestBody.size) {
                        formBody.add(requestBody.name(i), requestBody.value(i))
                    }
                    requestBody = formBody.build()
                    val buffer = Buffer()
                    requestBody.writeTo(buffer)
                    buffer.close()
                }
            }
        }
        request = request.newBuilder().method(request.method, requestBody)
                .url(httpUrl)
                .build()
        return chain.proceed(request)
    }

    /**
     * 获取本地的公参
     *
     * @return 返回从Map中取得的所需参数
     */
    private fun getBaseParameters(): Map<String, String> {
        val nowParams: MutableMap<String, String> = LinkedHashMap()
        nowParams["token"] = ZZUserHelper.getToken()
        nowParams["requestId"] = DeviceUtils.getUniqueDeviceId()
        nowParams["RequestId"] = DeviceUtils.getUniqueDeviceId()
        // Milliseconds divided by 1000 drops the fraction, e.g. 12345678 becomes "12345".
        nowParams["time"] = (System.currentTimeMillis() / 1000).toString()

        return nowParams
    }

}
