/*
 * Fetches charge station fee data from the service API for the given request body, and the request
 * runs on the IO dispatcher.
 */
package cn.solsarix.service.data

import cn.solsarix.service.data.api.ServiceApiFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.RequestBody

internal suspend fun ServiceRepository.getChargeStationFeeFrom(requestBody: RequestBody) =
    withContext(Dispatchers.IO) {
        getApiResult {
            ServiceApiFactory.getInstance().serviceApi.getChargeStationFee(requestBody)
        }
    }
