/*
 * Each suspend invocation obtains the service API from ServiceApiFactory and forwards the stored
 * request body, untouched, to getChargePayStyleList.
 */
package cn.solsarix.service.data

import cn.solsarix.service.data.api.ServiceApiFactory
import okhttp3.RequestBody

class ChargePayStyleListApiCall (private val requestBody:RequestBody) {
    suspend operator fun invoke() = ServiceApiFactory.getInstance().serviceApi.getChargePayStyleList(requestBody)
}
