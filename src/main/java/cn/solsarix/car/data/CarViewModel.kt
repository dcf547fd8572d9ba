/*
 * Turns screen requests about cars, maintenance bookings, regions and shops into repository calls
 * and publishes each answer for observers. Each public method builds its arguments, launches a
 * coroutine in viewModelScope, awaits a suspend call on CarRepository and assigns the result to
 * one private MutableLiveData. Observers read that result through the matching public getter. The
 * maintenance methods all go through visitMarketCloud. They pass a map holding a "path" (endpoint
 * plus any query string), a "jsonData" body for POST calls, and the HTTP method as a string.
 */
package cn.solsarix.car.data

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import cn.solsarix.baselibrary.network.data.BaseResult
import cn.solsarix.baselibrary.network.data.BaseViewModel
import cn.solsarix.car.entity.CarGalleryEntity
import cn.solsarix.car.entity.ExperiencingBean
import cn.solsarix.car.moudle.aftermarket.entity.CityEntity
import cn.solsarix.car.moudle.aftermarket.entity.MaintenanceDetailEntity
import cn.solsarix.car.moudle.aftermarket.entity.ProvinceCityEntity
import cn.solsarix.car.moudle.buycar.entity.CarShopEntity

import com.google.gson.JsonArray
import com.google.gson.JsonObject

import kotlinx.coroutines.launch

class CarViewModel : BaseViewModel() {

    /**
     * One repository per ViewModel instance serves every request below, so all calls share
     * whatever state CarRepository keeps.
     */
    private val carRepository = CarRepository()
    private val _experiencingListLiveData = MutableLiveData<BaseResult<List<ExperiencingBean>>>()
    /**
     * Every public getter returns the same MutableLiveData object as its private field, typed as
     * mutable. Each later call replaces the previous value, and observers receive the newest
     * result.
     */
    val experiencingListLiveData get() = _experiencingListLiveData

    private val _carGalleryLiveData = MutableLiveData<BaseResult<CarGalleryEntity>>()
    val carGalleryLiveData get() = _carGalleryLiveData

    private val _maintenanceServiceTypeLiveData = MutableLiveData<BaseResult<Any>>()
    val maintenanceServiceTypeLiveData get() = _maintenanceServiceTypeLiveData

    private val _maintenanceDateLiveData = MutableLiveData<BaseResult<Any>>()
    val maintenanceDateLiveData get() = _maintenanceDateLiveData

    private val _maintenanceDetailLiveData = MutableLiveData<BaseResult<Any>>()
    val maintenanceDetailLiveData get() = _maintenanceDetailLiveData

    private val _maintenanceShopLiveData = MutableLiveData<BaseResult<Any>>()
    val maintenanceShopLiveData get() = _maintenanceShopLiveData

    private val _submitMaintenanceLiveData = MutableLiveData<BaseResult<Any>>()
    val submitMaintenanceLiveData get() = _submitMaintenanceLiveData

    private val _cancelMaintenanceLiveData = MutableLiveData<BaseResult<Any>>()
    val cancelMaintenanceLiveData get() = _cancelMaintenanceLiveData

    private val _provinceCityLiveData = MutableLiveData<BaseResult<List<ProvinceCityEntity>>>()
    val provinceCityLiveData get() = _provinceCityLiveData

    private val _cityInfoLiveData = MutableLiveData<BaseResult<CityEntity>>()
    val cityInfoLiveData get() = _cityInfoLiveData

    private val _handOverShopLiveData = MutableLiveData<BaseResult<List<CarShopEntity>>>()
    val handOverShopLiveData get() = _handOverShopLiveData


    fun getAllExperiencingList(cityCode: Int, lng: Double, lat: Double) {
        viewModelScope.launch {
            // viewModelScope runs on the main dispatcher, so assigning value directly is allowed
            // here. The coroutine is cancelled if the ViewModel is cleared before the repository
            // returns.
            _experiencingListLiveData.value = carRepository.getAllExperiencingList(cityCode, lng, lat)
        }
    }

    /**
     * 获取车型电子画册
     */
    fun getCarGallery() {
        viewModelScope.launch {
            _carGalleryLiveData.value = carRepository.getCarPictureGallery()
        }
    }

    /**
     * 分享电子画册获取积分
     */
    fun addShareGalleryPoint() {
        viewModelScope.launch {
            // The repository result is discarded, and no LiveData is updated, so the screen gets
            // no success or failure signal from this call.
            carRepository.addShareGalleryPoint()
        }
    }

    fun getMaintenanceServiceType() {
        var params = HashMap<String, Any>().apply {
            // The query string is fixed with appointmentSource=40. This matches the
            // appointmentSource value sent by the create and cancel calls below.
            this["path"] = "/mktcloud/lead/v1/car/service/reservation/type/get?appointmentSource=40"
        }
        viewModelScope.launch {
            _maintenanceServiceTypeLiveData.value = carRepository.visitMarketCloud(params, "GET")
        }
    }

    fun getMaintenanceDate(dealerCode: String, serviceType: Int) {
        // dealerCode and serviceType are interpolated into the query string as-is, with no URL
        // encoding applied here.
        var path =
            "/mktcloud/lead/v1/car/service/reservation/resource/search?dealerCode=$dealerCode&serviceType=$serviceType"
        var params = HashMap<String, Any>().apply {
            this["path"] = path
        }
        viewModelScope.launch {
            _maintenanceDateLiveData.value = carRepository.visitMarketCloud(params, "GET")
        }
    }

    fun getMaintenanceDetail(vinList: List<String>) {
        var param = HashMap<String, Any>()
        var json = JsonObject()
        var jsonArray = JsonArray()
        // An empty vinList still sends a request, with body {"vinList":[]}.
        for (item in vinList) {
            jsonArray.add(item)
        }
        json.add("vinList", jsonArray)
        param["path"] = "/mktcloud/lead/v1/car/service/reservation/get"
        param["jsonData"] = json.toString()
        viewModelScope.launch {
            _maintenanceDetailLiveData.value = carRepository.visitMarketCloud(param, "POST")
        }
    }

    fun getMaintenanceShop(longitude: Double, latitude: Double) {
        // Zero province and city codes act as "not set", so only the coordinates reach the body.
        getMaintenanceShop(0, 0, longitude, latitude)
    }

    fun getMaintenanceShop(provinceCode: Int, cityCode: Int) {
        // Zero coordinates act as "not set", so the location block below is skipped.
        getMaintenanceShop(provinceCode, cityCode, 0.0, 0.0)
    }

    fun getMaintenanceShop(provinceCode: Int, cityCode: Int, longitude: Double, latitude: Double) {
        var jsonParam = JsonObject()
        val defaultDistance = 9999999
        // The location filter is added only when both coordinates are strictly positive, so a zero
        // or negative value drops longitude, latitude and distance together. For example, (0, 0,
        // 116.4, 39.9) yields {"longitude":116.4,"latitude":39.9,"distance":9999999}.
        if (longitude > 0 && latitude > 0) {
            jsonParam.addProperty("longitude", longitude)
            jsonParam.addProperty("latitude", latitude)
            jsonParam.addProperty("distance", defaultDistance)
        }
        // Each code is sent only when above zero. For example, (11, 1101, 0.0, 0.0) yields
        // {"provinceCode":11,"cityCode":1101}. All-zero arguments send an empty object {}.
        if (provinceCode > 0) {
            jsonParam.addProperty("provinceCode", provinceCode)
        }
        if (cityCode > 0) {
            jsonParam.addProperty("cityCode", cityCode)
        }
        var param = HashMap<String, Any>().apply {
            this["path"] = "/mktcloud/lead/v1/car/service/dealer/search"
            this["jsonData"] = jsonParam.toString()
        }
        viewModelScope.launch {
            _maintenanceShopLiveData.value = carRepository.visitMarketCloud(param, "POST")
        }
    }

    fun submitMaintenanceOrder(entity: MaintenanceDetailEntity) {
        var jsonParam = JsonObject()
        // Fields are copied one by one from the entity. If the entity has a null field, Gson's
        // addProperty records a JSON null rather than leaving the key out.
        jsonParam.addProperty("serviceType", entity.serviceType)
        jsonParam.addProperty("dealerCode", entity.dealerCode)
        jsonParam.addProperty("customerName", entity.customerName)
        jsonParam.addProperty("customerPhone", entity.customerPhone)
        jsonParam.addProperty("appointmentDate", entity.appointmentDate)
        jsonParam.addProperty("timeSlot", entity.timeSlot)
        jsonParam.addProperty("vin", entity.vin)
        jsonParam.addProperty("faultDesc", entity.faultDesc)
        // The source value 40 is added in code rather than taken from the entity, so every created
        // reservation carries the same source.
        jsonParam.addProperty("appointmentSource", 40)
        var param = HashMap<String, Any>().apply {
            this["path"] = "/mktcloud/lead/v1/car/service/reservation/create"
            this["jsonData"] = jsonParam.toString()
        }
        viewModelScope.launch {
            _submitMaintenanceLiveData.value = carRepository.visitMarketCloud(param, "POST")
        }
    }

    fun cancelMaintenanceOrder(reservationNo: String, cancelReason: String) {
        var jsonParam = JsonObject()
        jsonParam.addProperty("reservationNo", reservationNo)
        jsonParam.addProperty("cancelReason", cancelReason)
        // Uses the same fixed appointmentSource as creation. Both strings are sent unchanged, and
        // empty values are not rejected here.
        jsonParam.addProperty("appointmentSource", 40)
        var param = HashMap<String, Any>().apply {
            this["path"] = "/mktcloud/lead/v1/car/service/reservation/cancel"
            this["jsonData"] = jsonParam.toString()
        }
        viewModelScope.launch {
            _cancelMaintenanceLiveData.value = carRepository.visitMarketCloud(param, "POST")
        }
    }

    fun getProvinceCity() {
        viewModelScope.launch {
            _provinceCityLiveData.value = carRepository.getProvinceCity()
        }
    }

    /**
     * 获取省市区信息
     */
    fun getCityInfo(params: HashMap<String, Any>) {
        viewModelScope.launch {
            // The params map is passed through without changes, so the caller decides its keys.
            // The result, or any failure wrapped in BaseResult, lands in cityInfoLiveData.
            _cityInfoLiveData.value = carRepository.getCity(params)
        }
    }

    fun getHandOverShop(params: HashMap<String, Any>) {
        viewModelScope.launch {
            // As with getCityInfo, the caller builds params. The shop list result is published to
            // handOverShopLiveData.
            _handOverShopLiveData.value = carRepository.getHandOverShop(params)
        }
    }
}
