/*
 * Wraps two service-order API calls in suspend functions that switch to Dispatchers.IO and run
 * through getApiResult, which yields a BaseResult. The order query forwards its params map as is,
 * while cancellation first serializes the map into a JSON request body.
 */
package cn.solsarix.car.data

import cn.solsarix.baselibrary.network.data.BaseRepository2
import cn.solsarix.baselibrary.network.data.BaseResult
import cn.solsarix.baselibrary.network.gson.GsonUtil
import cn.solsarix.car.data.api.CarApiFactory
import cn.solsarix.car.entity.ServiceOrderEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ServiceOrderRepository : BaseRepository2() {

    suspend fun getServiceOrder(params: Map<String, Any?>): BaseResult<List<ServiceOrderEntity>> = withContext(Dispatchers.IO) {
        getApiResult { CarApiFactory.getInstance().getServiceApi().getServiceOrder(params) }
    }

    suspend fun cancelPickCarOrder(params: Map<String, Any?>): BaseResult<Any> = withContext(Dispatchers.IO) {
        getApiResult {
            val payload = GsonUtil.toRequestBody(params)
            CarApiFactory.getInstance().getServiceOderApi().cancelPickCarOrder(payload)
        }
    }
}
