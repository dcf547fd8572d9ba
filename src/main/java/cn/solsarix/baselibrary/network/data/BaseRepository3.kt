/*
 * Protected variant for BaseResponse3 where only the boolean success flag decides the outcome:
 * Success wraps resp, and failure wraps msgCode and msg as an Error. No logout broadcast is sent
 * here. Exceptions still become Error values, network ones via the shared network error.
 */
package cn.solsarix.baselibrary.network.data

import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeoutException

abstract class BaseRepository3 {
    /**
     * 公共接口请求
     **/
    protected suspend fun <T> getApiResult(call:suspend () -> BaseResponse3<T>): BaseResult<T> {
        return try {
            val response = call()
            if (response.success) {
                BaseResult.Success(response.resp)
            } else {

                // Both msgCode and msg are nullable, so this Error may carry neither.
                BaseResult.Error(BaseError.buildErr(response.msgCode, response.msg))
            }
        } catch (ex: Throwable) {
            // 捕获各种异常
            when (ex) {
                is UnknownHostException,
                is SocketTimeoutException,
                is TimeoutException -> {
                    BaseResult.Error<T>(BaseError.buildNetErr())
                }
                else -> {
                    BaseResult.Error<T>(BaseError.buildErr(ex.message))
                }
            }
        }

    }

}
