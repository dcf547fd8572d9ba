/*
 * Hands repository.getApiResult a lambda that builds a ChargeCompleteResultApiCall, so the request
 * runs only when getApiResult invokes it.
 */
package cn.solsarix.service.data

import okhttp3.RequestBody

class ChargeCompleteResultLambda(private val repository: ServiceRepository, private val requestBody: RequestBody) {
    suspend operator fun invoke() =  repository.getApiResult { ChargeCompleteResultApiCall(requestBody).invoke() }
}
