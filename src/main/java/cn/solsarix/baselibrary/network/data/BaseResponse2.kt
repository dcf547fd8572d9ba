/*
 * Envelope for BaseRepository2, where a nullable success flag or code decides the outcome.
 */
package cn.solsarix.baselibrary.network.data

data class BaseResponse2<T>(
        var success: Boolean?,
        var message: String?,
        var code: String,
        val value: T
)
