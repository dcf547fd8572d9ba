/*
 * Queries and cancels pick-up orders.
 */
package cn.solsarix.car.data.api

import cn.solsarix.baselibrary.network.data.BaseResponse2
import cn.solsarix.car.entity.ServiceOrderEntity

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.QueryMap

/**
 * 服务订单接口
 */
interface ServiceOrderApi {

    /**
     * Map entries become URL query parameters. Retrofit rejects null map values, so callers must
     * leave them out.
     */
    @POST("/api/shared/app/pick-car/query-order")
    suspend fun getServiceOrder(@QueryMap params: Map<String, @JvmSuppressWildcards Any?>): BaseResponse2<List<ServiceOrderEntity>>

    /**
     * The cancel request travels as a caller-built body, not as query parameters.
     */
    @POST("/api/shared/app/pick-car/cancel-order")
    suspend fun cancelPickCarOrder(@Body requestBody: RequestBody): BaseResponse2<Any>
}
