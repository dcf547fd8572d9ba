/*
 * Wraps the vehicle-control HTTP API for callers running in coroutines: each suspend method
 * switches to Dispatchers.IO, builds or forwards a RequestBody, and passes the API call to the
 * inherited getApiResult, which returns a BaseResult. Some request bodies are built from the
 * default VIN and cloud user id held by CarManager, read at call time. Two methods skip the
 * network entirely and parse bundled JSON files into the same entity types, returning the bare
 * payload instead of a BaseResult. The class holds no fields, so calls can be made in any order.
 */
package cn.solsarix.car.data

import android.content.Context
import cn.solsarix.baselibrary.base.entity.BaseBean
import cn.solsarix.baselibrary.network.data.BaseRepository
import cn.solsarix.baselibrary.network.data.BaseResult
import cn.solsarix.baselibrary.network.gson.GsonUtil
import cn.solsarix.baselibrary.utils.JsonUtils
import cn.solsarix.car.data.api.CarApiFactory
import cn.solsarix.car.entity.BindVehicleRespEntity
import cn.solsarix.car.entity.CarDefaultColorEntity
import cn.solsarix.car.entity.CarLiveDataBean
import cn.solsarix.car.entity.CtrlListRespEntity
import cn.solsarix.car.entity.CtrlResultEntity
import cn.solsarix.car.entity.VehicleDefaultInfoRespEntity
import cn.solsarix.car.entity.VehicleInfoNewRespEntity
import cn.solsarix.car.entity.message.JMessage
import cn.solsarix.car.utils.CarManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.RequestBody

/**
 * Each method calls CarApiFactory.getInstance() itself, so no API object is kept between calls.
 */
class CarControlRepository: BaseRepository() {

    /**
     * The vin is placed in a one-key map, and that map is turned into the JSON request body inside
     * the getApiResult block.
     */
    suspend fun getCarLiveData(vin: String): BaseResult<CarLiveDataBean> {
        return withContext(Dispatchers.IO) {
            val map = mapOf("vin" to vin)
            getApiResult {
                val body = GsonUtil.mapToRequestBody(map)
                CarApiFactory.getInstance().getControlCarApi().getCarLiveStatus(body)
            }
        }
    }

    /**
     * The caller must build the body itself; it is forwarded unchanged.
     */
    suspend fun getBindCarList(body: RequestBody): BaseResult<BindVehicleRespEntity> {
        return withContext(Dispatchers.IO) {
            getApiResult {
                CarApiFactory.getInstance().getControlCarApi().getBindCarList(body)
            }
        }
    }

    suspend fun sendControlCarCode(codeId: String, body: RequestBody): BaseResult<CtrlResultEntity> {
        return withContext(Dispatchers.IO) {
            getApiResult {
                CarApiFactory.getInstance().getControlCarApi().sendControlCarCode(codeId, body)
            }
        }
    }

    /**
     * The taskId goes straight to the API call, with no body built.
     */
    suspend fun getPushByTaskId(taskId: String): BaseResult<JMessage> {
        return withContext(Dispatchers.IO) {
            getApiResult {
                CarApiFactory.getInstance().getControlCarApi().getPushMessageByTaskId(taskId)
            }
        }
    }

    suspend fun getDefaultCarInfo(): BaseResult<VehicleDefaultInfoRespEntity> {
        return withContext(Dispatchers.IO) {
            // For example, if CarManager holds default VIN "V1" and user id "U1", the map is
            // {"vin":"V1","userId":"U1"}.
            val map = mapOf("vin" to CarManager.getDefaultVin(), "userId" to CarManager.getCloudUserId())
            getApiResult {
                val body = GsonUtil.mapToRequestBody(map)
                CarApiFactory.getInstance().getControlCarApi().getDefaultCar(body)
            }
        }
    }

    suspend fun getCarInfoByVin(vin: String): BaseResult<VehicleInfoNewRespEntity> {
        return withContext(Dispatchers.IO) {
            getApiResult {
                CarApiFactory.getInstance().getControlCarApi().getCarInfoByVin(vin)
            }
        }
    }

    suspend fun getCarLiveDataVirtual(context: Context): CarLiveDataBean {
        return withContext(Dispatchers.IO) {
            val data = JsonUtils.readFile2Json(context, "car_live_virtual_data.json")
            // The anonymous TypeToken subclass keeps the full generic type
            // BaseBean<CarLiveDataBean>, so Gson builds the data field as a CarLiveDataBean.
            val type = object : TypeToken<BaseBean<CarLiveDataBean>>() {}.type
            val liveDataResult = Gson().fromJson<BaseBean<CarLiveDataBean>>(data, type)
            // Only the data field of the parsed envelope is returned, so there is no BaseResult
            // wrapper to check.
            liveDataResult.data
        }
    }

    /**
     * Works the same way as getCarLiveDataVirtual, but reads car_virtual_data.json into a
     * VehicleInfoNewRespEntity.
     */
    suspend fun getCarVirtualData(context: Context): VehicleInfoNewRespEntity {
        return withContext(Dispatchers.IO) {
            val data = JsonUtils.readFile2Json(context, "car_virtual_data.json")
            val type = object : TypeToken<BaseBean<VehicleInfoNewRespEntity>>() {}.type
            val carResult = Gson().fromJson<BaseBean<VehicleInfoNewRespEntity>>(data, type)
            carResult.data
        }
    }

    /**
     * The result is typed BaseResult<Any>?, so the payload is untyped and callers must handle a
     * null result.
     */
    suspend fun checkControlPwd(body: RequestBody): BaseResult<Any>? {
        return withContext(Dispatchers.IO) {
            getApiResult {
                CarApiFactory.getInstance().getControlCarApi().checkControlPwd(body)
            }
        }
    }

    suspend fun getCarSupportControl(): BaseResult<CtrlListRespEntity> {
        return withContext(Dispatchers.IO) {
            // Only the default VIN is sent here; the user id is not included.
            val map = mapOf("vin" to CarManager.getDefaultVin())
            getApiResult {
                val body = GsonUtil.mapToRequestBody(map)
                CarApiFactory.getInstance().getControlCarApi().getCarSupportControl(body)
            }
        }
    }

    suspend fun setControlPassword(body: RequestBody): BaseResult<Any>? {
        return withContext(Dispatchers.IO) {
            getApiResult {
                CarApiFactory.getInstance().getControlCarApi().setControlPassword(body)
            }
        }
    }

    /**
     * This is the only method in the class that uses getCarApi() instead of getControlCarApi(),
     * and it sends no parameters.
     */
    suspend fun getDefaultCarColor(): BaseResult<CarDefaultColorEntity> {
        return withContext(Dispatchers.IO) {
            getApiResult {
                CarApiFactory.getInstance().getCarApi().getDefaultCarColor()
            }
        }
    }

    suspend fun editCarPlatNun(vin: String, platNum: String): BaseResult<Any> {
        return withContext(Dispatchers.IO) {
            // The parameter platNum is sent under the key "plateNum", so vin "V1" and platNum
            // "A123" give {"vin":"V1","plateNum":"A123"}.
            val map = mapOf("vin" to vin, "plateNum" to platNum)
            getApiResult {
                val body = GsonUtil.mapToRequestBody(map)
                CarApiFactory.getInstance().getControlCarApi().editCarPlatNum(body)
            }
        }
    }
}
