/*
 * Envelope read by BaseRepository, where code decides success and data holds the payload.
 */
package cn.solsarix.baselibrary.network.data

data class BaseResponse<T>(
        var requestId: String,
        var time: String,
        var code: String,
        val data: T,
        val msg: String
)
