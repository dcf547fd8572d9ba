/*
 * Retrofit endpoint declarations for search. Both are suspend functions, so they must be called
 * from a coroutine, and responses come wrapped in BaseResponse2.
 */
package cn.solsarix.search.net

import cn.solsarix.baselibrary.network.data.BaseResponse2
import cn.solsarix.search.bean.SearchResult
import cn.solsarix.search.bean.ThemeResult

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface IAppApi {
    /**
     * The caller-built RequestBody is sent as the POST body, so the caller sets its format.
     */
    @POST("app/infrastructure/api/search/key-word")
    suspend fun searchByKeyword(@Body body: RequestBody): BaseResponse2<SearchResult>

    @GET("app/infrastructure/app/community/theme/getTheme")
    suspend fun getTheme(): BaseResponse2<ThemeResult>
}
