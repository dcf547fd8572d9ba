/*
 * Runs a suspending API call and turns its BaseResponse into a BaseResult: code "000000" gives
 * Success with data, and any other code gives Error with code and msg. Codes "000002", "000003"
 * and "000011" first broadcast a logout intent, and thrown exceptions come back as Error values.
 */
package cn.solsarix.baselibrary.network.data

import android.content.Intent
import cn.elbedor.ui.BaseApplication
import cn.elbedor.zzkit.BroadcastUtils
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeoutException

abstract class BaseRepository {
    /**
     * 公共接口请求
     *
     * 000000 为成功；000002、000003、000011 时发送登出广播
     */
    suspend fun <T> getApiResult(call:suspend () -> BaseResponse<T>): BaseResult<T> {
        return try {
            val response = call()
            if (response.code == "000000") {
                BaseResult.Success(response.data)
            } else {
                if (response.code == "000002" || response.code == "000003"||response.code == "000011") {
                    val intent = Intent()
                    // The action is the app package name plus ".user.logout", so receivers must
                    // register that exact string.
                    intent.action = BaseApplication.INSTANCE.packageName + ".user.logout"
                    BroadcastUtils.sendBroadcast(BaseApplication.INSTANCE,intent)
                }
                BaseResult.Error(BaseError.buildErr(response.code, response.msg))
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
                    // Other throwables become Error with the exception message in errCode and
                    // errMsg left null.
                    BaseResult.Error<T>(BaseError.buildErr(ex.message))
                }
            }
        }

    }

}
