/*
 * Requests a PKI certificate and returns an RxJava Observable of a string map.
 */
package cn.solsarix.car.data.api

import cn.solsarix.environment.BaseEnvironment

import io.reactivex.Observable

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * 获取pki token等信息
 */

interface PkiApi {

    @POST
    fun applyCert(@Body route: RequestBody, @Url url: String = BaseEnvironment.CAR_API_HOST + "app-0-8-third-part-interface/tspReqpki/pki/cert/certapply"): Observable<Map<String, String>>
}
