/*
 * Sends files and form fields as a multipart POST and resolves app cache folders. uploadFile adds
 * params first, then each existing file, executes the call synchronously and returns the response
 * text, or null after a failure. getAppCacheDir(CacheDir) places a CacheDir-named subfolder under
 * the external cache when storage is mounted, else under internal cache, creating folders as
 * needed.
 */
package cn.solsarix.sdk.base.utils

import android.net.Uri
import android.os.Environment
import android.os.SystemClock
import cn.solsarix.sdk.base.BaseSdk
import com.ihsanbal.logging.Level
import com.ihsanbal.logging.LoggingInterceptor
import java.io.File
import java.io.Reader
import kotlin.io.readText
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.internal.platform.Platform

object FileUtil {
    /**
     * This blocks the calling thread for the whole request, plus 30 seconds more when the call
     * throws.
     */
    fun uploadFile(url: String, files: List<File>?, params:Map<String, String>? = null): String? {
        var reader: Reader? = null
        try {
            val interceptor = LoggingInterceptor.Builder()
                .setLevel(Level.BASIC)
                .log(Platform.INFO)
                .request("Request")
                .response("Response")
                .build()
            val client = OkHttpClient.Builder().addInterceptor(interceptor).build()

            val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
            params?.forEach {
                builder.addFormDataPart(it.key,it.value)
            }
            files?.forEach {
                // Missing paths and directories are skipped silently, and every file shares the
                // part name "file".
                if (it.exists() && it.isFile) {
                    // The path has no content scheme, so the type comes from its extension,
                    // falling back to application/octet-stream.
                    val mediaType = Uri.parse(it.absolutePath).getMimeType(BaseSdk.application).toMediaType()
                    // Logs size in MiB: 2,097,152 bytes prints 2.0.
                    XLogUtil.logE("upload attachment $mediaType  size  ${it.length()/1024.0/1024} \n${it.absolutePath}\n")
                    val body = RequestBody.create(mediaType, it)
                    builder.addFormDataPart("file", it.name, body)
                }
            }
            val body = builder.build()
            val request = Request.Builder().url(url).post(body).build()
            var handlerException: java.lang.Exception? = null
            val result = try {
                // A response without a body gives a null result that is still returned as success,
                // since only a thrown exception counts as failure.
                reader = client.newCall(request).execute().body?.charStream()
                reader?.readText().apply { reader?.close() }.apply { XLogUtil.logE("$url upload attachment with params $params\nresult = $this") }
            } catch (e: java.lang.Exception) {
                handlerException = e
                null
            }
            if (handlerException == null) {
                return result
            }else{
                XLogUtil.logE("upload attachment fail $files\n")
                XLogUtil.logE(handlerException)
                SystemClock.sleep(30 * 1000)
                return null
            }
        } finally {
            reader?.close()
        }
    }

    /**
     * Creates the folder, including parents, when it doesn't exist yet.
     */
    private fun getAppCacheDir(): File {
        val state = Environment.getExternalStorageState()
        val path = if ((Environment.MEDIA_MOUNTED == state && Environment.getExternalStorageDirectory().exists())) {
            BaseSdk.application.externalCacheDir!!.absolutePath
        } else {
            BaseSdk.application.cacheDir.absolutePath
        }
        return File(path).apply {
            if (!this.exists()) {
                this.mkdirs()
            }
        }
    }

    fun getAppCacheDir(dir: CacheDir): File {
        return File(getAppCacheDir().absolutePath, dir.name).apply {
            if (!this.exists()) {
                // A single mkdir suffices because the parent cache folder was already ensured
                // above.
                this.mkdir()
            }
        }
    }
}
