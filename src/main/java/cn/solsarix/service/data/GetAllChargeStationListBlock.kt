/*
 * Fetches the full charge-station list from the service API without any request parameters.
 */
package cn.solsarix.service.data

import cn.solsarix.service.data.api.ServiceApiFactory

/**
 *获取充电站列表
 */
internal class GetAllChargeStationListBlock(private val repository: ServiceRepository) {
    /**
     * No input is needed; the result type comes from getApiResult.
     */
    suspend fun invoke() =
            repository.getApiResult { ServiceApiFactory.getInstance().serviceApi.getAllChargeStationList() }
}
