/*
 * Declares the Retrofit service for the mall: shipping addresses, home banners, latest products,
 * region lookup, and the order flow from creation data through payment by points, receipt
 * confirmation, listing, details and cancellation. Every endpoint is a suspend POST whose result
 * comes wrapped in BaseResponse2. Most pass their arguments as a query map, so callers build the
 * keys themselves. MallApiFactory creates the implementation from the shared Retrofit instance.
 */
package cn.solsarix.mall.data.api

import cn.solsarix.baselibrary.base.entity.PagingDataBean
import cn.solsarix.baselibrary.network.data.BaseResponse2
import cn.solsarix.mall.entity.LatestCommodityEntity
import cn.solsarix.mall.entity.MallBannerEntity
import cn.solsarix.mall.entity.MallCreateOrderEntity
import cn.solsarix.mall.entity.MallOrderEntity
import cn.solsarix.mall.entity.MallPayInfoEntity
import cn.solsarix.mall.moudle.address.AddressEntity
import cn.solsarix.mall.moudle.address.Province3Entity
import cn.solsarix.mall.moudle.store.SaveAddressResult
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * Keeps Kotlin from emitting wildcard types such as Map<String, ? extends Object> in the Java
 * signatures that Retrofit reads by reflection.
 */
@JvmSuppressWildcards
interface MallApi {

    @POST("/api/user/app/address/get-all")
    suspend fun getMyAddress(): BaseResponse2<List<AddressEntity>>

    /**
     * Retrofit rejects a null value for any key in a QueryMap, so callers must leave null entries
     * out even though the map type allows them.
     */
    @POST("/api/user/app/address/save")
    suspend fun saveAddress(@QueryMap params: Map<String, Any?>): BaseResponse2<SaveAddressResult>

    /**
     * The id travels as a single "id" query parameter, not as a map.
     */
    @POST("/api/user/app/address/delete")
    suspend fun deleteAddress(@Query("id") id: Long): BaseResponse2<Any?>

    /**
     * 获取商城首页 banner
     */
    @POST("/api/store/app/app-banner/get-store-home-banners")
    suspend fun getMallBanner(): BaseResponse2<List<MallBannerEntity>>

    /**
     * 获取最新商品
     */
    @POST("/api/store/app/product/get-latest-sellings")
    suspend fun getLatestCommodity(@QueryMap params: Map<String, Any?>): BaseResponse2<LatestCommodityEntity>

    @POST("/api/shared/region/get-counties")
    suspend fun getCountriesAddressName(): BaseResponse2<List<Province3Entity>>

    @POST("/api/store/app/order/get-creating-data")
    suspend fun getCreateOrderData(@QueryMap params: Map<String, Any?>): BaseResponse2<MallCreateOrderEntity>

    /**
     * The result is an untyped map, so callers read its keys themselves.
     */
    @POST("/api/store/app/order/create")
    suspend fun createOrder(@QueryMap params: Map<String, Any?>): BaseResponse2<Map<String, Any>>

    @POST("/api/store/app/order/get-paying-data")
    suspend fun getPayInfo(@QueryMap params: Map<String, Any?>): BaseResponse2<MallPayInfoEntity>

    @POST("/api/store/app/order/pay-by-points")
    suspend fun payOrderByPoint(@QueryMap params: Map<String, Any?>): BaseResponse2<Any>

    @POST("/api/store/app/order/confirm-shipping-received")
    suspend fun confirmReceived(@QueryMap params: Map<String, Any?>): BaseResponse2<Any>

    /**
     * Paging parameters go in the map, and results come back wrapped in PagingDataBean.
     */
    @POST("/api/store/app/order/get-user-orders")
    suspend fun getMallOrderList(@QueryMap params: Map<String, Any?>): BaseResponse2<PagingDataBean<MallOrderEntity>>

    @POST("/api/store/app/order/get-details")
    suspend fun getOrderDetail(@QueryMap params: Map<String, Any?>): BaseResponse2<MallOrderEntity>

    @POST("/api/store/app/order/cancel")
    suspend fun cancelOrder(@QueryMap params: Map<String, Any?>): BaseResponse2<Any?>
}
