/*
 * Declares suspend Retrofit endpoints for the vehicle-control backend. They cover the default and
 * bound vehicles, vehicle edits, supported and issued control commands, real-time state, the
 * control password, VIN lookup, command results by task id, and lock or unlock.
 */
package cn.solsarix.car.data.api

import cn.solsarix.baselibrary.network.data.BaseResponse
import cn.solsarix.car.entity.BindVehicleRespEntity
import cn.solsarix.car.entity.CarLiveDataBean
import cn.solsarix.car.entity.CtrlListRespEntity
import cn.solsarix.car.entity.CtrlResultEntity
import cn.solsarix.car.entity.VehicleDefaultInfoRespEntity
import cn.solsarix.car.entity.VehicleInfoNewRespEntity
import cn.solsarix.car.entity.message.JMessage

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

/**
 * Paths have no leading slash, so they extend the base URL's path. Bodies are raw OkHttp
 * RequestBody objects, so the caller picks the encoding. sendControlCarCode places codeId in the
 * path. getPushMessageByTaskId lets a caller poll a result rather than wait for a push.
 */
interface CarControlApi {


    // 获取默认车辆
    @POST("vehicle/userVehicle/defaultVehicle")
    suspend fun getDefaultCar(@Body params: RequestBody): BaseResponse<VehicleDefaultInfoRespEntity>
    /**获取绑定车辆 */
    @POST("vehicle/userVehicle/vehicleList")
    suspend fun getBindCarList(@Body params: RequestBody): BaseResponse<BindVehicleRespEntity>
    //修改车辆信息
    @PUT("vehicle/userVehicle/editVehicle")
    suspend fun editCarPlatNum(@Body params: RequestBody): BaseResponse<Any>
    /**
     * 车控指令查询
     */
    @POST("vehicle/instruct/controlInstructList")
    suspend fun getCarSupportControl(@Body params: RequestBody): BaseResponse<CtrlListRespEntity>
    /**
     * 车控指令下发
     */
    @POST("vehicle/instruct/{codeId}")//codeId 为车控指令
    suspend fun sendControlCarCode(@Path("codeId") codeId: String, @Body params: RequestBody): BaseResponse<CtrlResultEntity>
    /**
     * 获取车辆实时信息/远程控车权限
     */
    @POST("vehicle/userVehicle/dvehicleRealTimeState")
    suspend fun getCarLiveStatus(@Body params: RequestBody): BaseResponse<CarLiveDataBean>
    /**
     * The payload is typed Any, so callers can only rely on BaseResponse's own fields.
     */
    @POST("vehicle/userVehicle/controlPasswordCheck")
    suspend fun checkControlPwd(@Body params: RequestBody): BaseResponse<Any>
    /**
     * Returns an untyped payload, like the check above.
     */
    @POST("vehicle/userVehicle/postControlPassword")
    suspend fun setControlPassword(@Body params: RequestBody): BaseResponse<Any>

    /**获取车辆信息 */
    @GET("vehicle/userVehicle/vehicleInfo/{vin}")
    suspend fun getCarInfoByVin(@Path("vin") vin: String): BaseResponse<VehicleInfoNewRespEntity>

   /**
    * 车控指令主动查询
    */
    @GET("vehicle/instruct/msg/{taskId}")
    suspend fun getPushMessageByTaskId(@Path("taskId") taskId: String): BaseResponse<JMessage>

    /**车辆落锁/解锁 */
    @POST("vehicle/instruct/lockInstruct")
    suspend fun lockCar(@Body params: RequestBody): BaseResponse<CtrlResultEntity>
}
