/*
 * Wraps the order-list request in a lambda for repository.getApiResult, so the network call
 * happens only when getApiResult invokes it.
 */
package cn.solsarix.service.data

import okhttp3.RequestBody

class ChargeOrderListLambda(private val repository: ServiceRepository, private val requestBody: RequestBody) {
    suspend operator fun invoke() =  repository.getApiResult { ChargeOrderListApiCall(requestBody).invoke() }
}
