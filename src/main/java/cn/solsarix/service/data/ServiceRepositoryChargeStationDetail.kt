/*
 * Fetches a charge station's detail from the service API for the given request body, with the
 * whole call running on the IO dispatcher.
 */
package cn.solsarix.service.data

import cn.solsarix.service.data.api.ServiceApiFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.RequestBody

internal suspend fun ServiceRepository.getChargeStationDetailFrom(requestBody: RequestBody) =
        withContext(Dispatchers.IO) {
            getApiResult {
                ServiceApiFactory.getInstance().serviceApi.getChargeStationDetail(requestBody)
            }
        }
