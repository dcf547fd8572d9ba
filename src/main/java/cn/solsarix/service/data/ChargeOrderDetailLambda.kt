/*
 * Defers a ChargeOrderDetailApiCall inside a lambda given to repository.getApiResult, so nothing
 * is sent until that lambda is invoked.
 */
package cn.solsarix.service.data

import okhttp3.RequestBody

class ChargeOrderDetailLambda (private val repository: ServiceRepository, private val requestBody: RequestBody) {
    suspend operator fun invoke() =  repository.getApiResult { ChargeOrderDetailApiCall(requestBody).invoke() }
}
