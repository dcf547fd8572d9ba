/*
 * Envelope for BaseRepository3, where the non-null success flag alone decides the outcome.
 */
package cn.solsarix.baselibrary.network.data

data class BaseResponse3<T>(
        var success: Boolean,
        var msg: String?,
        var msgCode: String?,
        val resp: T
)
