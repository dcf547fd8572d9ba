/*
 * Declares Retrofit endpoints for store and city lookup, vehicle configuration and default colour,
 * gallery images, experience centres, wish submission, share points, and pass-through telemetry
 * and marketing calls. Every method is a suspend function, so it must be called from a coroutine.
 * All of them return BaseResponse2 except getDefaultCarColor, which returns BaseResponse.
 */
package cn.solsarix.car.data.api

import cn.solsarix.baselibrary.network.data.BaseResponse
import cn.solsarix.baselibrary.network.data.BaseResponse2
import cn.solsarix.car.entity.CarDefaultColorEntity
import cn.solsarix.car.entity.CarGalleryEntity
import cn.solsarix.car.entity.ExperiencingBean
import cn.solsarix.car.moudle.aftermarket.entity.CityEntity
import cn.solsarix.car.moudle.aftermarket.entity.ProvinceCityEntity
import cn.solsarix.car.moudle.buycar.entity.CarConfigEntity
import cn.solsarix.car.moudle.buycar.entity.CarShopEntity
import cn.solsarix.shareandpush.ShareText

import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface CarApi {

    /**
     * 默认提车 / 交付门店
     */
    @POST("/api/shared/app/service-port/search-deliverable-stores")
    suspend fun getHandOverShop(@QueryMap params: Map<String, @JvmSuppressWildcards Any>): BaseResponse2<List<CarShopEntity>>

    /**
     * wish提交接口
     */
    @POST("/api/mall/app/wish/submit")
    suspend fun submitWishCar(@QueryMap params: Map<String, @JvmSuppressWildcards Any>): BaseResponse2<Any>


    /**
     * 省
     */
    @POST("/api/shared/region/get-cities")
    suspend fun getProvinceCity(): BaseResponse2<List<ProvinceCityEntity>>

    /**
     * 市
     */
    @POST("/api/shared/location/get-city")
    suspend fun getCity(@QueryMap params: Map<String, @JvmSuppressWildcards Any>): BaseResponse2<CityEntity>

    /**
     * 获取配置车的各种信息
     */
    @POST("/api/mall/app/car/get-sf5-version-details")
    suspend fun getSf5Detail(@Query("productCode") productCode: String): BaseResponse2<CarConfigEntity>

    /**
     * 默认车色接口
     */
    @GET("/api/seres-config/vehicle/shanghai/vehicleColorInfo")
    suspend fun getDefaultCarColor(): BaseResponse<CarDefaultColorEntity>

    /**
     * 获取车的图片集,区分内饰和外观
     * imageType 0 外观,1 内饰
     */
    @POST("/api/rights/app/image/search/images")
    suspend fun getCarPictureGallery(@Query("vehicleCode") vehicleCode: String = "SF5", @Query("imageType") imageType: Int? = 0): BaseResponse2<CarGalleryEntity>

    /**
     * 分享完图库车增加一个积分
     * @param content String 分享文案
     */
    @POST("api/user/app/point/add-for-daily-share")
    suspend fun addShareGalleryPoint(@Query("content") content: String = ShareText.SHARE_GALLERY.txt): BaseResponse2<Any>

    /**
     * 获取体验中心接口
     */
    @POST("/api/shared/app/service-port/search")
    suspend fun getExperiencingList(
        @Query("cityCode") cityCode: Int,
        @Query("lng") lng: Double,
        @Query("lat") lat: Double,
        @Query("expCenter") expcenter: Boolean? = true
    ): BaseResponse2<List<ExperiencingBean>>

    /**
     * 埋点上传车余电量、车钥匙等接口
     */
    @POST("/api/mall/ev-iot-data/call")
    suspend fun getRecordCall(@QueryMap map: HashMap<String, String>): BaseResponse2<String>

    /**
     *marketcloud接口
     */
    @POST("/api/mall/mktcloud/call")
    suspend fun postMarketCloud(@QueryMap params: Map<String, @JvmSuppressWildcards Any>): BaseResponse2<Any>
}
