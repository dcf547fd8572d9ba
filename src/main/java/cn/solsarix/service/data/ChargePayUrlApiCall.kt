/*
 * Despite its name, every invocation calls the service API's getPayUrl endpoint with the stored
 * request body, obtained through ServiceApiFactory.
 */
package cn.solsarix.service.data

import cn.solsarix.service.data.api.ServiceApiFactory
import okhttp3.RequestBody

class ChargePayUrlApiCall(private val requestBody:RequestBody) {
    suspend operator fun invoke() = ServiceApiFactory.getInstance().serviceApi.getPayUrl(requestBody)
}
