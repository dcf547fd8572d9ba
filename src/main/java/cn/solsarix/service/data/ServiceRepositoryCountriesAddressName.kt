/*
 * Loads country address names from the default API, which takes no request parameters, on the IO
 * dispatcher.
 */
package cn.solsarix.service.data

import cn.solsarix.service.data.api.ServiceApiFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun ServiceRepository.getCountriesAddressNameFrom() =
   withContext(Dispatchers.IO) {
       getApiResult {
           ServiceApiFactory.getInstance().defaultApi.getCountriesAddressName()
       }
   }
