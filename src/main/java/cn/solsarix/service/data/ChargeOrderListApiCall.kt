/*
 * Every invocation resolves the service API via ServiceApiFactory.getInstance() and sends the held
 * request body to getChargeOrderList.
 */
package cn.solsarix.service.data

import cn.solsarix.service.data.api.ServiceApiFactory
import okhttp3.RequestBody

class ChargeOrderListApiCall(private val requestBody:RequestBody) {
    suspend operator fun invoke() = ServiceApiFactory.getInstance().serviceApi.getChargeOrderList(requestBody)
}
