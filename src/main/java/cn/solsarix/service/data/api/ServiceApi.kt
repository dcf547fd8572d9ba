/*
 * Declares the Retrofit endpoints for privacy consent, region lookup, charging stations, charge
 * sessions, payment, car orders, charger installation orders and audit messages as suspend
 * functions. Every call returns a BaseResponse2 envelope, so callers check the envelope before
 * using the payload. Most calls take a prebuilt RequestBody, and the two GET calls send a QueryMap
 * instead. ServiceApiFactory builds this one interface on three different Retrofit instances, so
 * the host an endpoint reaches depends on the instance it is called through. Every path starts
 * with "/", so Retrofit resolves it from the host root and drops any path part of the base URL.
 */
package cn.solsarix.service.data.api

import cn.solsarix.baselibrary.network.BaseListEntity
import cn.solsarix.baselibrary.network.data.BaseResponse2
import cn.solsarix.service.data.entity.CarOrderEntity
import cn.solsarix.service.data.entity.ChargeCompleteEntity
import cn.solsarix.service.data.entity.ChargeFeeEntity
import cn.solsarix.service.data.entity.ChargeLaunchEntity
import cn.solsarix.service.data.entity.ChargeOrderEntity
import cn.solsarix.service.data.entity.ChargeOrderResult
import cn.solsarix.service.data.entity.ChargeScanResultEntity
import cn.solsarix.service.data.entity.ChargeStationDetailEntity
import cn.solsarix.service.data.entity.ChargeStationEntity
import cn.solsarix.service.data.entity.ChargeStationResultEntity
import cn.solsarix.service.data.entity.ChargeStopEntity
import cn.solsarix.service.data.entity.CheckChargeStatusEntity
import cn.solsarix.service.data.entity.InstallStationOrderEntity
import cn.solsarix.service.data.entity.PayOrderEntity
import cn.solsarix.service.data.entity.PayStyleEntity
import cn.solsarix.service.data.entity.Province3Entity
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap

/**
 * Without this, Kotlin would emit wildcard generics such as Map<String, ? extends Object> in the
 * Java signatures, which Retrofit reads by reflection when it builds request and response types.
 */
@JvmSuppressWildcards
interface ServiceApi {
    //system
    @POST("/api/shared/app/privacy-statement/sys-sign")
    suspend fun recordPrivacyAgree(@Body body: RequestBody): BaseResponse2<Any>

    // query-counties
    @POST("/api/shared/region/get-counties")
    suspend fun getCountriesAddressName():BaseResponse2<List<Province3Entity>>

    //chargeService
    @POST("/api/mall/app/charging/query-stations-list")
    suspend fun getAllChargeStationList(): BaseResponse2<List<ChargeStationEntity>>

    /**
     * The payload is a ChargeOrderResult, and the caller must encode whatever body fields the
     * server expects into the RequestBody.
     */
    @POST("/api/mall/app/charging/query-has-order")
    suspend fun queryNoPayChargeOrder(@Body body: RequestBody): BaseResponse2<ChargeOrderResult>

    /**
     * Unlike the station and pay-style lists, the order list comes wrapped in BaseListEntity, the
     * shared list container from baselibrary.
     */
    @POST("/api/mall/app/charging/query-charging-order-list")
    suspend fun getChargeOrderList(@Body body: RequestBody): BaseResponse2<BaseListEntity<ChargeOrderEntity>>

    @POST("/api/mall/app/charging/query-order-detail")
    suspend fun getChargeOrderDetail(@Body body: RequestBody): BaseResponse2<ChargeOrderEntity>

    @POST("/api/mall/app/charging/query-billing-period-list")
    suspend fun getChargeStationFee(@Body body: RequestBody): BaseResponse2<ChargeFeeEntity>

    @POST("/api/mall/app/charging/query-stations-around-list")
    suspend fun getRoundChargeStation(@Body body: RequestBody):BaseResponse2<BaseListEntity<ChargeStationDetailEntity>>

    @POST("/api/mall/app/charging/query-stations-info")
    suspend fun getChargeStationDetail(@Body body: RequestBody):BaseResponse2<ChargeStationDetailEntity>

    @POST("/api/mall/app/charging/search-stations")
    suspend fun searchChargeStation(@Body body: RequestBody):BaseResponse2<ChargeStationResultEntity>

    @POST("/api/mall/app/charging/query-equip-auth")
    suspend fun getChargeScanResult(@Body body: RequestBody): BaseResponse2<ChargeScanResultEntity>

    /**
     * Returns the connectorID and startChargeSeq that identify the session just started.
     */
    @POST("/api/mall/app/charging/start-charge")
    suspend fun chargeLaunch(@Body body: RequestBody): BaseResponse2<ChargeLaunchEntity>

    /**
     * Only the response envelope matters here; the payload may be null.
     */
    @POST("/api/mall/app/charging/query-start-charge-result")
    suspend fun checkChargeLaunchResult(@Body body: RequestBody): BaseResponse2<Any>

    @POST("/api/mall/app/charging/query-charge-status")
    suspend fun checkChargeStatus(@Body body: RequestBody): BaseResponse2<CheckChargeStatusEntity>

    @POST("/api/mall/app/charging/stop-charge")
    suspend fun stopCharge(@Body body: RequestBody): BaseResponse2<ChargeStopEntity>

    /**
     * Like the start check above, only the envelope is returned, and the payload is typed Any.
     */
    @POST("/api/mall/app/charging/query-stop-charge-result")
    suspend fun checkChargeStopResult(@Body body: RequestBody): BaseResponse2<Any>

    @POST("/api/mall/app/charging/query-stop-order-info")
    suspend fun getChargeCompleteResult(@Body body: RequestBody): BaseResponse2<ChargeCompleteEntity>

    @POST("/api/mall/app/charging/query-trade-type-list")
    suspend fun getChargePayStyleList(@Body body: RequestBody): BaseResponse2<List<PayStyleEntity>>

    @POST("/api/mall/app/charging/pay-order")
    suspend fun getPayUrl(@Body body: RequestBody): BaseResponse2<PayOrderEntity>

    @POST("/api/mall/app/charging/query-trade-result")
    suspend fun queryPayResult(@Body body: RequestBody): BaseResponse2<Any>

    /**
     * Retrofit writes each map entry as a query parameter, using the value's toString().
     */
    @GET("/app/infrastructure/chargepile/query-user-order")
    suspend fun getCarBigOrder(@QueryMap map: Map<String, Any>): BaseResponse2<List<CarOrderEntity>>

    @POST("/app/infrastructure/chargepile/add-install-order")
    suspend fun createChargeStationInstallOrder( @Body body: RequestBody): BaseResponse2<Any>

    /**
     * Retrofit rejects a null map value when the call is made, so entries with no value must be
     * removed even though the type allows Any?.
     */
    @GET("/app/infrastructure/chargepile/query-charge-order")
    suspend fun getInstallStationOrderList(@QueryMap map: Map<String, Any?>): BaseResponse2<List<InstallStationOrderEntity>>

    /**
     * The payload is a map of string keys to integer values rather than an entity class.
     */
    @POST("/api/user/app/message/delete-audit")
    suspend fun deleteAuditMsg(@Body body: RequestBody): BaseResponse2<Map<String,Int>>

}
