/*
 * Each invocation looks up the service API through ServiceApiFactory.getInstance() and forwards
 * the stored request body unchanged to getChargeCompleteResult.
 */
package cn.solsarix.service.data

import cn.solsarix.service.data.api.ServiceApiFactory
import okhttp3.RequestBody

class ChargeCompleteResultApiCall(private val requestBody:RequestBody) {
    suspend operator fun invoke() = ServiceApiFactory.getInstance().serviceApi.getChargeCompleteResult(requestBody)
}
