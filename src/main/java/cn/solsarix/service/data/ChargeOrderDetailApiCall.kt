/*
 * Each suspend invocation fetches the shared service API from ServiceApiFactory and passes the
 * stored body, unchanged, to getChargeOrderDetail.
 */
package cn.solsarix.service.data

import cn.solsarix.service.data.api.ServiceApiFactory
import okhttp3.RequestBody

class ChargeOrderDetailApiCall (private val requestBody:RequestBody){
    suspend operator fun invoke() = ServiceApiFactory.getInstance().serviceApi.getChargeOrderDetail(requestBody)
}
