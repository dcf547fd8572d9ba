/*
 * Each invocation looks up the service API through ServiceApiFactory.getInstance() and forwards
 * the stored request body unchanged to getChargeScanResult.
 */
package cn.solsarix.service.data

import cn.solsarix.service.data.api.ServiceApiFactory
import okhttp3.RequestBody

class ChargeScanResultApiCall(private val requestBody:RequestBody) {
    suspend operator fun invoke() = ServiceApiFactory.getInstance().serviceApi.getChargeScanResult(requestBody)
}
