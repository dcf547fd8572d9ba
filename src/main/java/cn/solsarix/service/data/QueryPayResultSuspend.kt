/*
 * Sends the request body to the shared service API's pay-result query, running on Dispatchers.IO
 * so the caller's thread is not blocked.
 */
package cn.solsarix.service.data

import cn.solsarix.service.data.api.ServiceApiFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.RequestBody

/**
 * 查询支付结果。
 */
suspend fun ServiceRepository.queryPayResult(requestBody: RequestBody): Any? = withContext(Dispatchers.IO) {
 // Whatever getApiResult returns becomes this function's untyped result.
 getApiResult{
  ServiceApiFactory.getInstance().serviceApi.queryPayResult(requestBody)
 }
}
