/*
 * Wraps the charging-station, payment, address and station-installation endpoints as suspend
 * functions for callers running in coroutines. Every method switches to Dispatchers.IO, gets the
 * API holder from ServiceApiFactory, calls one endpoint inside a lambda and hands that lambda to
 * getApiResult from BaseRepository2, which produces the BaseResult returned to the caller. The
 * class declares no fields, so the calls share no state here and the class enforces no call order.
 * Any sequence, such as launching, polling and stopping a charge and then paying, is left to the
 * callers. Most methods forward a prebuilt RequestBody unchanged. Only getInstallStationOrderList
 * builds its own parameters.
 */
package cn.solsarix.service.data

import cn.elbedor.zzkit.helper.UserManager
import cn.solsarix.baselibrary.network.BaseListEntity
import cn.solsarix.baselibrary.network.data.BaseRepository2
import cn.solsarix.baselibrary.network.data.BaseResult
import cn.solsarix.service.data.api.ServiceApiFactory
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

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import okhttp3.RequestBody

import retrofit2.http.Body

/**
 * Every endpoint follows the same withContext plus getApiResult pattern. A new endpoint should
 * keep that pattern so its network work stays on the IO dispatcher and its result is wrapped like
 * the others.
 */
class ServiceRepository : BaseRepository2() {

    /**
     * 获取全部充电站名称
     */
    suspend fun getAllChargeStationList(): BaseResult<List<ChargeStationEntity>> = withContext(Dispatchers.IO) {
        // The factory instance is looked up inside the lambda on every call rather than cached, so
        // whatever getInstance returns at that moment is used. The request runs only when
        // getApiResult invokes the lambda.
        getApiResult { ServiceApiFactory.getInstance().serviceApi.getAllChargeStationList() }
    }

    /**
     * 获取充电站列表
     */
    suspend fun getRoundChargeStation(@Body requestBody: RequestBody): BaseResult<BaseListEntity<ChargeStationDetailEntity>> = withContext(Dispatchers.IO) {
        // The @Body annotation on these repository parameters only marks them. The RequestBody is
        // passed through untouched, so callers must already have encoded it in the format the
        // endpoint expects.
        getApiResult { ServiceApiFactory.getInstance().serviceApi.getRoundChargeStation(requestBody) }
    }


    /**
     * 获取充电站详情
     */
    suspend fun getChargeStationDetail(@Body requestBody: RequestBody): BaseResult<ChargeStationDetailEntity> = withContext(Dispatchers.IO) {
        getApiResult { ServiceApiFactory.getInstance().serviceApi.getChargeStationDetail(requestBody) }
    }

    /**
     * 搜索充电站
     */
    suspend fun searchChargeStation(@Body requestBody: RequestBody): BaseResult<ChargeStationResultEntity> = withContext(Dispatchers.IO) {
        getApiResult { ServiceApiFactory.getInstance().serviceApi.searchChargeStation(requestBody) }
    }

    /**
     * 获取充电费用
     */
    suspend fun getChargeStationFee(@Body requestBody: RequestBody): BaseResult<ChargeFeeEntity> = withContext(Dispatchers.IO) {
        getApiResult { ServiceApiFactory.getInstance().serviceApi.getChargeStationFee(requestBody) }
    }

    /**
     * 扫码返回
     */
    suspend fun getChargeScanResult(@Body requestBody: RequestBody): BaseResult<ChargeScanResultEntity> = withContext(Dispatchers.IO) {
        getApiResult { ServiceApiFactory.getInstance().serviceApi.getChargeScanResult(requestBody) }
    }

    /**
     * 获取最近一个待支付的充电订单
     */
    suspend fun getNoPayChargeOrder(@Body requestBody: RequestBody): BaseResult<ChargeOrderResult> = withContext(Dispatchers.IO) {
        // The repository name and the API name differ here: getNoPayChargeOrder delegates to
        // queryNoPayChargeOrder on serviceApi.
        getApiResult { ServiceApiFactory.getInstance().serviceApi.queryNoPayChargeOrder(requestBody) }
    }

    /**
     * 发起充电
     */
    suspend fun chargeLaunch(@Body requestBody: RequestBody): BaseResult<ChargeLaunchEntity> = withContext(Dispatchers.IO) {
        getApiResult { ServiceApiFactory.getInstance().serviceApi.chargeLaunch(requestBody) }
    }

    /**
     * 获取充电状态状态
     */
    suspend fun checkChargeStatus(@Body requestBody: RequestBody): BaseResult<CheckChargeStatusEntity> = withContext(Dispatchers.IO) {
        getApiResult { ServiceApiFactory.getInstance().serviceApi.checkChargeStatus(requestBody) }
    }

    /**
     * 获取充电订单信息
     */
    suspend fun getChargeOrderDetail(@Body requestBody: RequestBody): BaseResult<ChargeOrderEntity> = withContext(Dispatchers.IO) {
        getApiResult { ServiceApiFactory.getInstance().serviceApi.getChargeOrderDetail(requestBody) }
    }

    /**
     * 获取充电订单列表
     */
    suspend fun getChargeOrderList(@Body requestBody: RequestBody): BaseResult<BaseListEntity<ChargeOrderEntity>> = withContext(Dispatchers.IO) {
        getApiResult { ServiceApiFactory.getInstance().serviceApi.getChargeOrderList(requestBody) }
    }


    /**
     * 获取支付方式
     */
    suspend fun getChargePayStyleList(@Body requestBody: RequestBody): BaseResult<List<PayStyleEntity>> = withContext(Dispatchers.IO) {
        getApiResult { ServiceApiFactory.getInstance().serviceApi.getChargePayStyleList(requestBody) }
    }

    /**
     * 获取支付网址
     */
    suspend fun getChargePayUrl(@Body requestBody: RequestBody): BaseResult<PayOrderEntity> = withContext(Dispatchers.IO) {
        // getChargePayUrl delegates to getPayUrl on serviceApi, so the two names differ when
        // tracing a call.
        getApiResult { ServiceApiFactory.getInstance().serviceApi.getPayUrl(requestBody) }
    }

    /**
     * 查询支付结果
     */
    suspend fun queryPayResult(@Body requestBody: RequestBody): BaseResult<Any> = withContext(Dispatchers.IO) {
        // The payload is typed as Any, so callers get no typed data back and can only rely on the
        // result status or cast the payload themselves.
        getApiResult { ServiceApiFactory.getInstance().serviceApi.queryPayResult(requestBody) }
    }

    /**
     * 停止充电
     */
    suspend fun stopCharge(@Body requestBody: RequestBody): BaseResult<ChargeStopEntity> = withContext(Dispatchers.IO) {
        getApiResult { ServiceApiFactory.getInstance().serviceApi.stopCharge(requestBody) }
    }


    /**
     * 判断充电启动返回状态
     */
    suspend fun checkChargeLaunchResult(@Body requestBody: RequestBody): BaseResult<Any> = withContext(Dispatchers.IO) {
        getApiResult {
        // Like checkChargeStopResult and queryPayResult, this returns BaseResult<Any>, unlike
        // chargeLaunch, which returns a typed ChargeLaunchEntity.
        ServiceApiFactory.getInstance().serviceApi.checkChargeLaunchResult(requestBody)
        }
    }

    /**
     * 判断充电停止返回状态
     */
    suspend fun checkChargeStopResult(@Body requestBody: RequestBody): BaseResult<Any> = withContext(Dispatchers.IO) {
        getApiResult { ServiceApiFactory.getInstance().serviceApi.checkChargeStopResult(requestBody) }
    }

    /**
     * 查询充电数据
     */
    suspend fun getChargeCompleteResult(@Body requestBody: RequestBody): BaseResult<ChargeCompleteEntity> = withContext(Dispatchers.IO) {
        getApiResult { ServiceApiFactory.getInstance().serviceApi.getChargeCompleteResult(requestBody) }
    }

    /**
     * 记录是否同意隐私政策
     */
    suspend fun recordPrivacyAgree(@Body requestBody: RequestBody): BaseResult<Any> = withContext(Dispatchers.IO){
        getApiResult { ServiceApiFactory.getInstance().serviceApi.recordPrivacyAgree(requestBody) }
    }

    /**
     * 获取省份中文名
     */
    suspend fun getCountriesAddressName(): BaseResult<List<Province3Entity>> = withContext(Dispatchers.IO) {
        // This call goes through defaultApi rather than serviceApi, so it uses whatever
        // configuration that API instance carries. It takes no parameters.
        getApiResult { ServiceApiFactory.getInstance().defaultApi.getCountriesAddressName() }
    }

    /**
     * 获取车联网订单
     */
    suspend fun getBigCarOrder(params: Map<String, Any>): BaseResult<List<CarOrderEntity>> = withContext(Dispatchers.IO) {
        // This method takes a plain map instead of a RequestBody and forwards it unchanged to
        // installStationApi.getCarBigOrder.
        getApiResult { ServiceApiFactory.getInstance().installStationApi.getCarBigOrder(params) }
    }

    /**
     * 申请安装充电站
     */
    suspend fun createChargeStationInstallOrder(@Body requestBody: RequestBody): BaseResult<Any> = withContext(Dispatchers.IO) {
        getApiResult { ServiceApiFactory.getInstance().installStationApi.createChargeStationInstallOrder(requestBody) }
    }

    /**
     * 获取安装充电站订单
     */
    suspend fun getInstallStationOrderList(): BaseResult<List<InstallStationOrderEntity>> = withContext(Dispatchers.IO) {
        // The map is built fresh on each call inside the IO context. A null cloud user id is
        // replaced by an empty string, so the cloudUserId key is always present. For example, when
        // UserManager.getCloudUserId() returns null, the request still carries one cloudUserId
        // entry, now with an empty value, instead of omitting the key.
        val params = mutableMapOf<String, String?>()
        params["cloudUserId"] = UserManager.getCloudUserId() ?: ""
        getApiResult {
            ServiceApiFactory
                .getInstance()
                .installStationApi
                .getInstallStationOrderList(params)
        }
    }

    /**
     * 清除安装充电站订单
     */
    suspend fun deleteAuditMsg(@Body requestBody: RequestBody): BaseResult<Map<String, Int>> = withContext(Dispatchers.IO) {
        // This call goes through defaultApi and types the payload as Map<String, Int>, so the
        // response data must decode as string keys with integer values.
        getApiResult { ServiceApiFactory.getInstance().defaultApi.deleteAuditMsg(requestBody) }
    }

}
