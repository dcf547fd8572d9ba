/*
 * Hands repository.getApiResult a lambda building ChargePayUrlApiCall, so the pay-URL request runs
 * only when getApiResult invokes it.
 */
package cn.solsarix.service.data

import okhttp3.RequestBody

class ChargePayUrlLambda(private val repository: ServiceRepository, private val requestBody: RequestBody) {
    suspend operator fun invoke() =  repository.getApiResult { ChargePayUrlApiCall(requestBody).invoke() }
}
