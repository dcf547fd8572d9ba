/*
 * Asks the service API whether a stop-charging request finished, using the repository's result
 * wrapper.
 */
package cn.solsarix.service.data

import cn.solsarix.service.data.api.ServiceApiFactory
import okhttp3.RequestBody

/**
 * 检查停止充电结果
 */
internal class CheckChargeStopResultBlock(
        private val repository: ServiceRepository, private val requestBody: RequestBody) {
    /**
     * The caller supplies the fully built body; nothing is validated here.
     */
    suspend fun invoke() =
            repository.getApiResult { ServiceApiFactory.getInstance().serviceApi.checkChargeStopResult(requestBody) }
}
