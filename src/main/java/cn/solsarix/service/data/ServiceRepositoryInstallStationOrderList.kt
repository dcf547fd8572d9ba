/*
 * Fetches the install station order list from the install station API, passing the parameter map
 * straight through, on the IO dispatcher.
 */
package cn.solsarix.service.data

import cn.solsarix.service.data.api.ServiceApiFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun ServiceRepository.getInstallStationOrderListFrom(params: Map<String, Any?>) =
    withContext(Dispatchers.IO) {
        getApiResult {
            ServiceApiFactory.getInstance().installStationApi.getInstallStationOrderList(params)
        }
    }
