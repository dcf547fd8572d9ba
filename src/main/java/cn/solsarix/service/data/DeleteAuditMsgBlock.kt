/*
 * Deletes an audit message through the default API, with the repository wrapping the result.
 */
package cn.solsarix.service.data

import cn.solsarix.service.data.api.ServiceApiFactory
import okhttp3.RequestBody

/**
 * 删除消息
 */
internal class DeleteAuditMsgBlock(private val repository: ServiceRepository, private val requestBody: RequestBody) {
    /**
     * The body given to the constructor is reused on every invoke.
     */
    suspend fun invoke() = repository.getApiResult { ServiceApiFactory.getInstance().defaultApi.deleteAuditMsg(requestBody) }
}
