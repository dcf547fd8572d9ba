/*
 * Routes one charge-status check request through the repository's API result wrapper.
 */
package cn.solsarix.service.data

import cn.solsarix.service.data.api.ServiceApiFactory
import okhttp3.RequestBody

/**
 * 检查充电状态
 */
internal class CheckChargeStatusBlock(
        private val repository: ServiceRepository, private val requestBody: RequestBody) {
    /**
     * The request body is forwarded unchanged, and getApiResult shapes the outcome.
     */
    suspend fun invoke() =
            repository.getApiResult { ServiceApiFactory.getInstance().serviceApi.checkChargeStatus(requestBody) }
}
