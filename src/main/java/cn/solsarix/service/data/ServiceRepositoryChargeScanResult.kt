/*
 * Fetches the charge scan result from the service API for the given request body, on the IO
 * dispatcher.
 */
package cn.solsarix.service.data

import cn.solsarix.service.data.api.ServiceApiFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.RequestBody

internal suspend fun ServiceRepository.getChargeScanResultFrom(requestBody: RequestBody) =
    withContext(Dispatchers.IO) {
        // The API call is handed over as a lambda, so getApiResult controls when it runs.
        getApiResult {
            ServiceApiFactory.getInstance().serviceApi.getChargeScanResult(requestBody)
        }
    }
