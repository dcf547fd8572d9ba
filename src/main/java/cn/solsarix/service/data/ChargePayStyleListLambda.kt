/*
 * Passes repository.getApiResult a lambda that creates and invokes ChargePayStyleListApiCall, so
 * the request runs only when that lambda is invoked.
 */
package cn.solsarix.service.data

import okhttp3.RequestBody

class ChargePayStyleListLambda(private val repository: ServiceRepository, private val requestBody: RequestBody) {
    suspend operator fun invoke() =  repository.getApiResult { ChargePayStyleListApiCall(requestBody).invoke() }
}
