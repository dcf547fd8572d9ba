/*
 * Submits a charge-station install order through the install-station API, with the repository
 * wrapping the result.
 */
package cn.solsarix.service.data

import cn.solsarix.service.data.api.ServiceApiFactory
import okhttp3.RequestBody

internal class CreateChargeStationInstallOrderBlock(
        private val repository: ServiceRepository, private val requestBody: RequestBody) {
    /**
     * This uses installStationApi rather than serviceApi, unlike the charge-status blocks.
     */
    suspend fun invoke() =
            repository.getApiResult { ServiceApiFactory.getInstance().installStationApi.createChargeStationInstallOrder(requestBody) }

}
