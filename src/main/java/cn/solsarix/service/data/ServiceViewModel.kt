/*
 * Connects the screens of a charging-station service to ServiceRepository. Each public method
 * starts a coroutine in viewModelScope, turns its arguments into a request body through GsonUtil,
 * waits for the matching repository call and stores the returned BaseResult in one LiveData that
 * screens observe. No method returns a value, so results reach callers only through these LiveData
 * fields, and within this class each field is written by exactly one method. Calls are neither
 * queued nor cancelled against each other. If one method is called twice with overlapping
 * requests, its LiveData ends up holding whichever reply finishes last.
 */
package cn.solsarix.service.data

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import cn.elbedor.zzkit.helper.UserManager
import cn.solsarix.baselibrary.network.BaseListEntity
import cn.solsarix.baselibrary.network.data.BaseResult
import cn.solsarix.baselibrary.network.data.BaseViewModel
import cn.solsarix.baselibrary.network.gson.GsonUtil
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
import cn.solsarix.service.data.params.ChargeLaunchParam
import cn.solsarix.service.data.params.ChargeOrderDetailParam
import cn.solsarix.service.data.params.ChargeScanResultParam
import cn.solsarix.service.data.params.CheckChargeStatusParam

import kotlinx.coroutines.launch

class ServiceViewModel : BaseViewModel() {

    /**
     * A single repository is created with the ViewModel, and every request in this class goes
     * through it.
     */
    private val serviceRepository= ServiceRepository()

    private val _chargeStationListLiveData = MutableLiveData<BaseResult<List<ChargeStationEntity>>>()
    /**
     * The getter returns the same MutableLiveData as the private field, so outside code can still
     * write to it. The plain public fields further down behave the same way.
     */
    val chargeStationListLiveData: MutableLiveData<BaseResult<List<ChargeStationEntity>>>
        get() = _chargeStationListLiveData

    private val _roundChargeStationLiveData = MutableLiveData<BaseResult<BaseListEntity<ChargeStationDetailEntity>>>()
    val roundChargeStationLiveData: MutableLiveData<BaseResult<BaseListEntity<ChargeStationDetailEntity>>>
        get() = _roundChargeStationLiveData

    private val _chargeStationDetailLiveData = MutableLiveData<BaseResult<ChargeStationDetailEntity>>()
    val chargeStationDetailLiveData: MutableLiveData<BaseResult<ChargeStationDetailEntity>>
        get() = _chargeStationDetailLiveData

    private val _searchChargeStationListLiveData = MutableLiveData<BaseResult<ChargeStationResultEntity>>()
    val searchChargeStationListLiveData: MutableLiveData<BaseResult<ChargeStationResultEntity>>
        get() = _searchChargeStationListLiveData


    private val _chargeStationFeeLiveData = MutableLiveData<BaseResult<ChargeFeeEntity>>()
    val chargeStationFeeLiveData: MutableLiveData<BaseResult<ChargeFeeEntity>>
        get() = _chargeStationFeeLiveData

    val chargeScanResultLiveData = MutableLiveData<BaseResult<ChargeScanResultEntity>>()

    private val _chargeNoPayOrderLiveData = MutableLiveData<BaseResult<ChargeOrderResult>>()
    val chargeNoPayOrderLiveData: MutableLiveData<BaseResult<ChargeOrderResult>>
        get() = _chargeNoPayOrderLiveData

    val chargeLaunchLiveData = MutableLiveData<BaseResult<ChargeLaunchEntity>>()

    val chargeStatusLiveData = MutableLiveData<BaseResult<CheckChargeStatusEntity>>()

    val chargeOrderDetailLiveData = MutableLiveData<BaseResult<ChargeOrderEntity>>()

    val getChargeOrderListLiveData = MutableLiveData<BaseResult<BaseListEntity<ChargeOrderEntity>>>()

    val getPayStyleListLiveData = MutableLiveData<BaseResult<List<PayStyleEntity>>>()

    val getPayUrlListLiveData = MutableLiveData<BaseResult<PayOrderEntity>>()
    val queryPayResultLiveData = MutableLiveData<BaseResult<Any>>()
    val stopChargeLiveData = MutableLiveData<BaseResult<ChargeStopEntity>>()
    val chargeLaunchResultLiveData = MutableLiveData<BaseResult<Any>>()
    val chargeStopResultLiveData = MutableLiveData<BaseResult<Any>>()
    val chargeCompleteLiveData = MutableLiveData<BaseResult<ChargeCompleteEntity>>()

    private val _countriesAddressListLiveData = MutableLiveData<BaseResult<List<Province3Entity>>>()
    val countriesAddressListLiveData: MutableLiveData<BaseResult<List<Province3Entity>>>
        get() = _countriesAddressListLiveData

    val carBigOrderListLiveData = MutableLiveData<BaseResult<List<CarOrderEntity>>>()
    val createChargeStationInstallOrderLiveData = MutableLiveData<BaseResult<Any>>()
    val stationInstallOrderListLiveData = MutableLiveData<BaseResult<List<InstallStationOrderEntity>>>()
    val auditMsgDeleteLiveData = MutableLiveData<BaseResult<Map<String,Int>>>()

    fun getAllChargeStationList(){
        viewModelScope.launch {
            // Assigning value rather than calling postValue works because viewModelScope runs on
            // the main dispatcher. Moving this work to another dispatcher would make the
            // assignment throw.
            _chargeStationListLiveData.value= serviceRepository.getAllChargeStationList();
        }
    }

    fun getRoundChargeStation(paramsMap: MutableMap<String,Any>){
        viewModelScope.launch {
            // The caller's map is serialized as it is, so whatever keys the screen puts in become
            // the JSON fields of the request. Nothing is checked or added here.
            val body = GsonUtil.mapToRequestBody(paramsMap)
            _roundChargeStationLiveData.value= serviceRepository.getRoundChargeStation(body);
        }
    }
    fun getChargeStationDetail(paramsMap: MutableMap<String,Any>){
        viewModelScope.launch {
            val body = GsonUtil.mapToRequestBody(paramsMap)
            _chargeStationDetailLiveData.value= serviceRepository.getChargeStationDetail(body);
        }
    }
    fun searchChargeStation(paramsMap: MutableMap<String,Any>){
        viewModelScope.launch {
            val body = GsonUtil.mapToRequestBody(paramsMap)
            // This writes through the public getter, which is the same object as the private
            // field, so the effect matches the neighbouring methods.
            searchChargeStationListLiveData.value=  serviceRepository.searchChargeStation(body);
        }
    }


    fun getChargeStationFee(paramsMap: MutableMap<String,Any>){
        viewModelScope.launch {
            val body = GsonUtil.mapToRequestBody(paramsMap)
            _chargeStationFeeLiveData.value=  serviceRepository.getChargeStationFee(body);
        }
    }


    fun getChargeScanResult(params: ChargeScanResultParam){
        viewModelScope.launch {
            // A typed param object goes through toRequestBody, while the map-based methods above
            // use mapToRequestBody.
            val body = GsonUtil.toRequestBody(params)
            chargeScanResultLiveData.value=  serviceRepository.getChargeScanResult(body);
        }
    }


    fun getNoPayChargeOrder(){
        viewModelScope.launch {
            val map = mutableMapOf<String, Any>()
            // With no logged-in user or no phone, the key is still sent with an empty string, so
            // this request always carries userMobile.
            map["userMobile"] = UserManager.getUser()?.phone ?:""
            val body = GsonUtil.mapToRequestBody(map)
            _chargeNoPayOrderLiveData.value=  serviceRepository.getNoPayChargeOrder(body);
        }
    }


    /**
     * Despite its name, this fills chargeLaunchLiveData. The similarly named
     * chargeLaunchResultLiveData is filled by checkChargeLaunchResult instead.
     */
    fun chargeLaunchResult(params: ChargeLaunchParam){
        viewModelScope.launch {
            val body = GsonUtil.toRequestBody(params)
            chargeLaunchLiveData.value=  serviceRepository.chargeLaunch(body);
        }
    }
    fun checkChargeStatusResult(params: CheckChargeStatusParam){
        viewModelScope.launch {
            val body = GsonUtil.toRequestBody(params)
            chargeStatusLiveData.value=  serviceRepository.checkChargeStatus(body);
        }
    }

    fun getChargeOrderDetailResult(params: ChargeOrderDetailParam){
        viewModelScope.launch {
            val body = GsonUtil.toRequestBody(params)
            chargeOrderDetailLiveData.value=  serviceRepository.getChargeOrderDetail(body);
        }
    }
    fun getChargeOrderList(paramsMap: MutableMap<String, Any>){
        viewModelScope.launch {
            // This writes into the caller's own map and replaces any userMobile it held. Here a
            // missing user or phone becomes the text "null" through the nullable toString, unlike
            // the empty string sent by getNoPayChargeOrder.
            paramsMap["userMobile"] = UserManager.getUser()?.phone.toString()
            // Every request asks for 99 entries, and any pageSize the caller set is overwritten.
            paramsMap["pageSize"] = 99
            val body = GsonUtil.toRequestBody(paramsMap)
            getChargeOrderListLiveData.value=  serviceRepository.getChargeOrderList(body);
        }
    }

    /**
     * The body holds a single operatorId key, so the list of pay styles returned depends only on
     * the operator passed in.
     */
    fun getPayStyleList(operatorId: String) {
        viewModelScope.launch {
            val map = mutableMapOf<String, Any>()
            map["operatorId"] = operatorId
            val body = GsonUtil.toRequestBody(map)
            getPayStyleListLiveData.value = serviceRepository.getChargePayStyleList(body)
        }
    }

    /**
     * The map is serialized unchanged; the keys the payment request needs come entirely from the
     * caller.
     */
    fun getPayUrl(paramsMap: MutableMap<String,Any>) {
        viewModelScope.launch {
            val body = GsonUtil.toRequestBody(paramsMap)
            getPayUrlListLiveData.value = serviceRepository.getChargePayUrl(body)
        }
    }

    /**
     * The reply body is typed Any, so observers get nothing typed from it beyond what BaseResult
     * itself carries.
     */
    fun queryPayResult(paramsMap: MutableMap<String,Any>) {
        viewModelScope.launch {
            val body = GsonUtil.toRequestBody(paramsMap)
            queryPayResultLiveData.value = serviceRepository.queryPayResult(body)
        }
    }

    /**
     * stopCharge, checkChargeStatusResult, checkChargeLaunchResult, checkChargeStopResult and
     * getChargeCompleteResult all take CheckChargeStatusParam, so one param object can be reused
     * across them. Nothing in this class enforces an order among these calls.
     */
    fun stopCharge(params: CheckChargeStatusParam) {
        viewModelScope.launch {
            val body = GsonUtil.toRequestBody(params)
            stopChargeLiveData.value = serviceRepository.stopCharge(body)
        }
    }

    /**
     * The result goes to chargeLaunchResultLiveData, which is separate from the
     * chargeLaunchLiveData filled when the launch request itself is sent.
     */
    fun checkChargeLaunchResult(params: CheckChargeStatusParam) {
        viewModelScope.launch {
            val body = GsonUtil.toRequestBody(params)
            chargeLaunchResultLiveData.value = serviceRepository.checkChargeLaunchResult(body)
        }
    }

    fun checkChargeStopResult(params: CheckChargeStatusParam) {
        viewModelScope.launch {
            val body = GsonUtil.toRequestBody(params)
            chargeStopResultLiveData.value = serviceRepository.checkChargeStopResult(body)
        }
    }
    /**
     * Writes to chargeCompleteLiveData, a different field from the one stopCharge fills, even
     * though both take the same param.
     */
    fun getChargeCompleteResult(params: CheckChargeStatusParam) {
        viewModelScope.launch {
            val body = GsonUtil.toRequestBody(params)
            chargeCompleteLiveData.value = serviceRepository.getChargeCompleteResult(body)
        }
    }

    /**
     * Takes no arguments; the repository call is made with nothing built here.
     */
    fun getCountriesAddressName(){
        viewModelScope.launch {
            _countriesAddressListLiveData.value= serviceRepository.getCountriesAddressName();
        }
    }



    fun getCarBigOrderList() {
        viewModelScope.launch {
            val map = mutableMapOf<String, Any>()
            map["cloudUserId"] = UserManager.getUser()?.cloudUserId ?: ""
            // Unlike the other methods, the map goes to the repository unserialized, leaving the
            // request building to getBigCarOrder. A missing user or id is sent as an empty
            // cloudUserId.
            carBigOrderListLiveData.value = serviceRepository.getBigCarOrder(map)
        }
    }


    fun createChargeStationInstallOrder(params: Map<String,Any>) {
        viewModelScope.launch {
            // params is read-only here and goes straight to the serializer, so the caller's map is
            // left unchanged.
            val body = GsonUtil.toRequestBody(params)
            createChargeStationInstallOrderLiveData.value = serviceRepository.createChargeStationInstallOrder(body)
        }
    }


    fun getInstallStationOrderList( ) {
        viewModelScope.launch {
            // Nothing identifying the user is passed from here; the repository call receives no
            // arguments.
            stationInstallOrderListLiveData.value = serviceRepository.getInstallStationOrderList()
        }
    }

    fun deleteAuditMsg(id: String){
        viewModelScope.launch {
            val map = mutableMapOf<String, Any>()
            // The id is the only key in the body, so the delete request names exactly one message.
            map["id"] =id
            val body = GsonUtil.toRequestBody(map)
            auditMsgDeleteLiveData.value = serviceRepository.deleteAuditMsg(body)
        }
    }

}
