/*
 * Records that the user agreed to the privacy agreement by sending the request body to the shared
 * service API on Dispatchers.IO.
 */
package cn.solsarix.service.data

import cn.solsarix.service.data.api.ServiceApiFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.RequestBody

/**
 * 记录隐私协议同意。
 */
suspend fun ServiceRepository.recordPrivacyAgree(requestBody: RequestBody): Any? = withContext(Dispatchers.IO) {
 // The value of getApiResult is returned as Any?.
 getApiResult{
  ServiceApiFactory.getInstance().serviceApi.recordPrivacyAgree(requestBody)
 }
}
