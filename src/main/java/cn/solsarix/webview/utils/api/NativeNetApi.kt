/*
 * Declares the Retrofit endpoint that records daily-share points; Kotlin callers who omit content
 * send "0".
 */
package cn.solsarix.webview.utils.api

import io.reactivex.Observable
import retrofit2.http.POST
import retrofit2.http.Query

interface NativeNetApi {
    @POST("api/user/app/point/add-for-daily-share")
    fun addSharePoint(@Query("content") content: String = "0"): Observable<Any>
}
