/*
 * Sends the API's requests through OkGo and hands replies to a JsonCallback wrapping the caller's
 * IApiResult. Both methods follow one path: checkParameters gates the call, the caller's map is
 * copied, the URL is resolved from urlPath and host, and the request is built and executed under
 * the caller's tag. requestFiles posts a multipart body. request chooses a POST with a JSON body,
 * a DELETE or a GET from type().
 */
package cn.elbedor.zzkit.zzapi

import cn.elbedor.ui.BaseApplication
import cn.elbedor.zzkit.ZZUtil

import com.google.gson.Gson
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.HttpParams
import com.lzy.okgo.utils.HttpUtils

import java.io.File

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Api 返回 json 串，对应的 code\message\data等
 */
abstract class ZZApi2 : ZZApi() {
    override fun requestFiles(
        params: Map<String, String>?,
        fileKeys: List<String>,
        files: List<File>,
        iApiResult: IApiResult,
        tag: Any
    ) {
        // When the check fails, nothing is built or sent.
        val checked = this.checkParameters(params, iApiResult)
        if (checked) {
            var urlString: String
            val parameters: MutableMap<String, String> = mutableMapOf()

            params?.let {
                ZZUtil.log("map = $it")
                parameters.putAll(it)
            }
            ZZUtil.log("params = $parameters")

            urlString = urlPath

            // Any urlPath beginning with "http" (so "https" too) is used as it is. Otherwise host
            // is prefixed with no separator added, so one of the two must carry the slash.
            if (!urlPath.startsWith("http")) {
                urlString = host + urlPath
            }

            val httpParams = HttpParams()
            httpParams.put(parameters)
            // Keys and files pair by index: fileKeys[i] names files[i]. files must be at least as
            // long as fileKeys or the lookup throws, and extra files are ignored.
            for (c in fileKeys.withIndex()) {
                httpParams.put(c.value, files[c.index])
            }

            OkGo.post<JsonBean>(urlString).also {
                it.tag(tag)
                // 下面这一句是重点，将参数转为 RequestBody 对象
                val body = HttpUtils.generateMultipartRequestBody(httpParams, true)
                // The prebuilt body replaces OkGo's own parameter encoding, and the true flag
                // forces multipart encoding, so text fields and files share one body.
                it.upRequestBody(body)
                it.execute(JsonCallback(iApiResult))
            }
        }
    }

    override fun request(tag: Any, params: Map<String, String>?, process: IApiResult?) {

        val checked = this.checkParameters(params, process)
        if (checked) {
            var urlString: String
            val parameters: MutableMap<String, String> = mutableMapOf()

            params?.let { parameters.putAll(it) }
            ZZUtil.log("params = $parameters")

            urlString = urlPath
            if (!urlPath.startsWith("http")) {
                urlString = host + urlPath
            }
            ZZUtil.log(urlString)

            // 1 为 POST，3 为 DELETE，其余为 GET
            when (type()) {
                ZZApi.TYPE_POST ->
                        OkGo.post<JsonBean>(urlString)
                                .also {
                                    it.tag(tag)
                                    // The POST sends the flattened map as one JSON object of
                                    // string values, e.g. {"a":"1"}, on getHttpClient2 instead of
                                    // OkGo's default client. DELETE and GET below pass the map as
                                    // OkGo params on the default client.
                                    val json: String = Gson().toJson(parameters)
                                    val body: RequestBody = json.toRequestBody("application/json;charset=UTF-8".toMediaTypeOrNull())

                                    it.upRequestBody(body)

                                    it.client(BaseApplication.getHttpClient2())

                                    it.execute(JsonCallback(process))
                                }

                ZZApi.TYPE_DELETE ->
                    OkGo.delete<JsonBean>(urlString)
                            .tag(tag)
                            .params(parameters)
                            .execute(JsonCallback(process))

                else ->
                    OkGo.get<JsonBean>(urlString)
                            .tag(tag)
                            .params(parameters)
                            .execute(JsonCallback(process))

            }
        }
    }
}
