/*
 * Adds a request method that uses Gson to turn a DelVolumeListReq into a JSON body. It posts that
 * body with OkGo to the delVolumeList route over BaseApplication.httpClient2. The response goes to
 * a JsonCallback that wraps the caller's IApiResult, which may be null.
 */
package cn.solsarix.vehicle.manager.api

import cn.elbedor.ui.BaseApplication
import cn.elbedor.zzkit.ZZUtil
import cn.elbedor.zzkit.zzapi.ApiResult
import cn.elbedor.zzkit.zzapi.IApiResult
import cn.elbedor.zzkit.zzapi.JsonCallback
import cn.elbedor.zzkit.zzapi.ZZApi2
import cn.solsarix.environment.BaseEnvironment
import cn.solsarix.event.DelVolumeListReq

import com.google.gson.Gson
import com.lzy.okgo.OkGo
import com.lzy.okgo.request.PostRequest

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

class VolumeInstructDeleteApi : ZZApi2() {
    override fun getPath(): String = BaseEnvironment.CAR_API_HOST + "app-0-8-jk/vehicle/volume/delVolumeList"

    fun request(tag: Any, map: DelVolumeListReq, iApiResult: IApiResult?) {
        // If urlPath already starts with http, it is used unchanged. Otherwise host is put in
        // front, so a relative route becomes a full URL.
        var path = urlPath
        if (!urlPath.startsWith("http")) {
            path = host + urlPath
        }
        ZZUtil.log(path)
        val requestBody = RequestBody.create(
            "application/json;charset=UTF-8".toMediaTypeOrNull(),
            Gson().toJson(map)
        )

        // The caller's tag is attached to the request, which lets OkGo cancel it later by that
        // same tag.
        val request: PostRequest<ApiResult?> =
            OkGo.post<ApiResult?>(path).tag(tag).upRequestBody(requestBody).client(BaseApplication.httpClient2) as PostRequest<ApiResult?>
        request.execute(
            JsonCallback(
                iApiResult
            )
        )
    }
}
