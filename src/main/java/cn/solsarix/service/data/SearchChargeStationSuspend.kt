/*
 * Searches for charging stations by sending the request body to the shared service API on
 * Dispatchers.IO, suspending the caller meanwhile.
 */
package cn.solsarix.service.data

import cn.solsarix.service.data.api.ServiceApiFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.RequestBody

/**
 * 搜索充电站列表。
 */
suspend fun ServiceRepository.searchChargeStation(requestBody: RequestBody): Any? = withContext(Dispatchers.IO) {
 // The value of getApiResult is returned as Any?.
 getApiResult{
  ServiceApiFactory.getInstance().serviceApi.searchChargeStation(requestBody)
 }
}
