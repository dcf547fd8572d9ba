/*
 * Base class for HTTP endpoints sent through OkGo, where a subclass supplies getPath and may
 * override type. The request methods resolve the URL against ZZConfig.HOST, merge
 * AppHelper.baseParams with the caller's parameters, and hand the response to JsonCallback for an
 * IApiResult. Most calls run checkParameters first, which records the last map and listener for
 * request() and stops the call when the network is down.
 */
package cn.elbedor.zzkit.zzapi

import android.content.Context
import android.graphics.Bitmap
import cn.elbedor.zzkit.ZZConfig
import cn.elbedor.zzkit.ZZDate
import cn.elbedor.zzkit.ZZUtil
import cn.elbedor.zzkit.helper.AppHelper
import com.blankj.utilcode.util.NetworkUtils
import com.lzy.okgo.OkGo
import com.lzy.okgo.callback.AbsCallback
import com.lzy.okserver.OkDownload
import com.lzy.okserver.download.DownloadListener
import com.lzy.okserver.download.DownloadTask
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.Serializable

abstract class ZZApi {

    /**
     * The last map and listener recorded by checkParameters, which request() replays. Both are
     * null before any checked call.
     */
    internal var map: Map<String, String>? = null
    private var iApiResult: IApiResult? = null

    /**
     * getPath runs during ZZApi construction, before subclass properties are initialized, so an
     * override must not read subclass state.
     */
    protected var urlPath = getPath() ?: ""

    protected val host: String
        get() = "" + ZZConfig.HOST

    protected abstract fun getPath(): String?

    fun request() {
        request(map, iApiResult)
    }

    open fun request(map: Map<String, String>?, iApiResult: IApiResult?) {
        request(this, map ,iApiResult)
    }

    /**
     * A plain GET with no base params and no network check, so it also leaves the recorded map and
     * listener unchanged.
     */
    open fun request(callback: AbsCallback<Map<String, String>?>) {
        var url = this.urlPath
        if (!url.startsWith("http")) {
            url = this.host + this.urlPath
        }
        ZZUtil.log(url)
        OkGo.get<Map<String, String>>(url).tag(this).params(mutableMapOf()).execute(callback)
    }

    open fun request(tag: Any, map: Map<String, String>?, iApiResult: IApiResult?) {
        // With no network the call returns without invoking the listener at all.
        if (!checkParameters(map, iApiResult)) return

        val params = AppHelper.baseParams()
        if (map != null) {
            // Caller entries are put after the base params, so a caller key overrides a base key
            // of the same name.
            params.putAll(map)
        }
        ZZUtil.log("params = $params")

        var url = this.urlPath
        // A path not starting with "http" is joined to host, so "/api/user/app/login/logout"
        // becomes ZZConfig.HOST followed by that path.
        if (!url.startsWith("http")) {
            url = this.host + this.urlPath
        }
        ZZUtil.log(url)
        // Only TYPE_POST posts; every other type(), TYPE_DELETE included, is sent as GET here.
        if (type() == TYPE_POST) {
            OkGo.post<ZZData>(url).tag(tag).params(params).execute(JsonCallback(iApiResult))
        } else {
            OkGo.get<ZZData>(url).tag(tag).params(params).execute(JsonCallback(iApiResult))
        }
    }

    fun requestFiles(map: Map<String, String>?, fileKey: String, files: List<File>, iApiResult: IApiResult, tag: Any = this) {
        if (!checkParameters(map, iApiResult)) return

        val params = AppHelper.baseParams()
        if (map != null) {
            ZZUtil.log("map = $map")
            params.putAll(map)
        }
        ZZUtil.log("params = $params")

        var url = this.urlPath
        if (!url.startsWith("http")) {
            url = this.host + this.urlPath
        }

        // All files go under the one fileKey, and this is always a POST whatever type() returns.
        OkGo.post<ZZData>(url)
                .tag(tag)
                .params(params)
                .addFileParams(fileKey, files)
                .execute(JsonCallback(iApiResult))
    }

    open fun requestFiles(map: Map<String, String>?, fileKeys: List<String>, files: List<File>, iApiResult: IApiResult, tag: Any = this) {
        if (!checkParameters(map, iApiResult)) return

        val params = AppHelper.baseParams()
        if (map != null) {
            ZZUtil.log("map = $map")
            params.putAll(map)
        }
        ZZUtil.log("params = $params")

        var url = this.urlPath
        if (!url.startsWith("http")) {
            url = this.host + this.urlPath
        }

        val postRequest = OkGo.post<ZZData>(url)
        postRequest.tag(tag)
        postRequest.params(params)
        // 每个文件使用对应位置的 key
        for ((i, fileKey) in fileKeys.withIndex()) {
            postRequest.params(fileKey, files[i])
        }
        postRequest.execute(JsonCallback(iApiResult))
    }

    fun requestBitmapWithFile(context: Context, map: Map<String, String>, fileKey: String, bitmap: Bitmap, iApiResult: IApiResult) {
        requestBitmapWithFile(context, map, fileKey, bitmap, iApiResult, this)
    }

    fun requestBitmapWithFile(context: Context, map: Map<String, String>, fileKey: String, bitmap: Bitmap, iApiResult: IApiResult, tag: Any) {
        if (!checkParameters(map, iApiResult)) return

        // The cache file name comes from ZZDate.getDateName(), and an existing file with that name
        // is replaced.
        val name: String = ZZDate.getDateName() + ".jpg"
        val file = File(context.cacheDir, name)
        if (file.exists()) {
            file.delete()
        }

        try {
            val out = BufferedOutputStream(FileOutputStream(file))
            // Writes JPEG at quality 100, and requestFiles then repeats the network check before
            // uploading.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)
            out.flush()
            out.close()

            val files = mutableListOf<File>()
            files.add(file)

            requestFiles(map, fileKey, files, iApiResult, tag)
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    protected open fun checkParameters(map: Map<String, String>?, iApiResult: IApiResult?): Boolean {
        this.map = map
        this.iApiResult = iApiResult
        // The map and listener are stored even when this returns false.
        return NetworkUtils.isConnected()
    }

    /**
     * The default tag is this, the same tag the request methods use when no tag is passed.
     */
    fun cancel(tag: Any = this) {
        OkGo.getInstance().cancelTag(tag)
    }

    protected open fun type(): Int {
        return TYPE_POST
    }

    companion object {

        /**
         * 数据 成功
         */
        const val DATA_OK = "200"
        /**
         * 数据 请求失败
         */
        const val NET_FAIL = "201"
        /**
         * 普通错误
         */
        const val NORMAL_ERROR = 0
        /**
         * 网络 请求失败
         */
        const val NET_ERROR = "-100"
        /**
         * 请求参数错误
         */
        const val PARAMS_ERROR = "-99"

        /**
         * 错误 需要登录
         */
        const val NEED_LOGIN = "401"
        /**
         * 错误 需要重新登录
         */
        const val NEED_RE_LOGIN = "202"

        /**
         * 无需处理的结果
         */
        const val NO_NEED_DO = "-199"

        const val NORMAL_UPDATE = 310
        const val FORCE_UPDATE = 311

        const val TYPE_POST = 1
        const val TYPE_GET = 2
        const val TYPE_DELETE = 3

        @JvmStatic
        fun downloadFile(url: String, downloadListener: DownloadListener?): DownloadTask {
            // The task is keyed by url, saved and given the listener, but it is not started here.
            val request = OkDownload.request(url, OkGo.get<File>(url)).extra1(url as Serializable)
            return request.save().register(downloadListener)
        }
    }

}
