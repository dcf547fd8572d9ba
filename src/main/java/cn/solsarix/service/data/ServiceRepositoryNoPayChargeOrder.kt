/*
 * Calls the service API's queryNoPayChargeOrder with the given request body on the IO dispatcher,
 * and getApiResult wraps the call.
 */
package cn.solsarix.service.data

import cn.solsarix.service.data.api.ServiceApiFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.RequestBody

internal suspend fun ServiceRepository.getNoPayChargeOrderFrom(requestBody: RequestBody) =
    withContext(Dispatchers.IO) {
        getApiResult {
            ServiceApiFactory.getInstance().serviceApi.queryNoPayChargeOrder(requestBody)
        }
    }
