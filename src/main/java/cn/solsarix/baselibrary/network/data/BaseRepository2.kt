/*
 * Runs a suspending API call and turns its BaseResponse2 into a BaseResult, broadcasting a logout
 * intent before returning Error for codes "4001", "202", "401", "10001" and "-1". Exceptions are
 * caught and returned as Error: unknown host and timeouts as the shared network error, others with
 * their message.
 */
package cn.solsarix.baselibrary.network.data

import android.content.Intent
import cn.elbedor.ui.BaseApplication
import cn.elbedor.zzkit.BroadcastUtils
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeoutException

abstract class BaseRepository2 {
    /**
     * 公共接口请求
     **/
    suspend fun <T> getApiResult(call:suspend () -> BaseResponse2<T>): BaseResult<T> {
        return try {
            val response = call()
            // Either test suffices, and a null success flag counts as not true, so code "0000000"
            // with success null still succeeds while code "500" with success null fails.
            if (response.code == "0000000"||response.success == true) {
                BaseResult.Success(response.value)
            } else {
                // 以下错误码发送登出广播
                if (response.code == "4001"||response.code == "202"||response.code == "401"||response.code == "10001"||response.code == "-1") {
                    val intent = Intent()
                    intent.action = BaseApplication.INSTANCE.packageName + ".user.logout"
                    BroadcastUtils.sendBroadcast(BaseApplication.INSTANCE,intent)
                }
                // The response's message, not a msg field, fills errMsg.
                BaseResult.Error(BaseError.buildErr(response.code, response.message))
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
                    // The exception message lands in errCode and errMsg stays null.
                    BaseResult.Error<T>(BaseError.buildErr(ex.message))
                }
            }
        }

    }

}
