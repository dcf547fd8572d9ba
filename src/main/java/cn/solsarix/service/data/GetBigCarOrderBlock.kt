/*
 * Queries large-item orders through the install-station API using a parameter map from the caller.
 */
package cn.solsarix.service.data

import cn.solsarix.service.data.api.ServiceApiFactory

/**
 *获取大件订单
 */
internal class GetBigCarOrderBlock(private val repository: ServiceRepository, private val params: Map<String, Any>) {
    /**
     * The params map is forwarded as given; no keys are added or checked.
     */
    suspend fun invoke() =
            repository.getApiResult { ServiceApiFactory.getInstance().installStationApi.getCarBigOrder(params) }
}
