/*
 * Asks the shared service API to stop charging by sending the request body on Dispatchers.IO.
 */
package cn.solsarix.service.data

import cn.solsarix.service.data.api.ServiceApiFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.RequestBody

/**
 * 停止充电。
 */
suspend fun ServiceRepository.stopCharge(requestBody: RequestBody): Any? = withContext(Dispatchers.IO) {
 // The value of getApiResult is returned as Any?.
 getApiResult{
  ServiceApiFactory.getInstance().serviceApi.stopCharge(requestBody)
 }
}
