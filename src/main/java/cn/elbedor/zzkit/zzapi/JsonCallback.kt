/*
 * Adapts OkGo responses to an IApiResult. convertResponse logs the raw body and wraps it in
 * ZZData, and onSuccess derives a status from that data and routes it to succeed or to failed with
 * a normalized reason code. onError reports ZZApi.NO_NEED_DO to a listener when one is present,
 * and otherwise shows a toast chosen by exception type.
 */
package cn.elbedor.zzkit.zzapi

import cn.elbedor.zzkit.ZZToast
import cn.elbedor.zzkit.ZZUtil
import com.lzy.okgo.callback.AbsCallback
import java.net.ConnectException
import java.net.HttpRetryException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.security.auth.login.LoginException
import okhttp3.Response

class JsonCallback(private var iApiResult: IApiResult?) : AbsCallback<ZZData>() {

    @Throws(Throwable::class)
    override fun convertResponse(response: Response): ZZData {
        val result = response.body!!.string()
        ZZUtil.log(result)
        return ZZData(result)
    }

    override fun onSuccess(response: com.lzy.okgo.model.Response<ZZData>) {
        if (iApiResult == null) return

        val data = response.body()
        if (data == null) {
            iApiResult?.failed(ZZApi.NET_FAIL, "数据处理失败", data)
            return
        }

        // A "message" key takes precedence over getMsg. A "success" flag that is true overrides
        // the code, so code "500" with success true still counts as success.
        var msg = if (data.has("message")) data.getMessage() else data.getMsg()
        var status = data.getCode()
        if (data.has("success")) {
            if (data.getSuccess() == true) {
                status = "1"
            }
        }
        ZZUtil.log("status = $status")
        // Server codes are folded into fewer reasons: "202", "401", "-1", "10001" and "4001"
        // become "401", while "400", "403" and "10000" become "400".
        when (status) {
            "1",
            "200",
            "000000" -> {
                try {
                    iApiResult?.succeed(msg, data)
                } catch (e: Exception) {
                    e.printStackTrace()
                    // A failure inside succeed, including a JSONException, is reported as NET_FAIL
                    // with the same data.
                    try {
                        iApiResult?.failed(ZZApi.NET_FAIL, "数据解析错误", data)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            "201" -> iApiResult?.failed(status, msg, data)
            "202" -> iApiResult?.failed("401", msg, data)
            "400" -> iApiResult?.failed("400", msg, data)
            "401" -> iApiResult?.failed("401", msg, data)
            "403" -> iApiResult?.failed("400", msg, data)
            "-1" -> iApiResult?.failed("401", msg, data)

            "10000" -> iApiResult?.failed("400", msg, data)
            "10001" -> iApiResult?.failed("401", msg, data)
            "4001" -> iApiResult?.failed("401", msg, data)

            else -> try {
                iApiResult?.failed(status, msg, data)
            } catch (e: Exception) {
            }
        }
    }

    override fun onError(response: com.lzy.okgo.model.Response<ZZData>) {
        if (iApiResult != null) {
            // With a listener present no toast is shown, and the exception itself is not passed
            // on.
            iApiResult?.failed(reason = ZZApi.NO_NEED_DO, message = "", data = null)
            return
        }
        val exception = response.exception
        // ConnectException is a subclass of SocketException, so it must stay above that branch to
        // get its toast. Other SocketExceptions stay silent.
        when (exception) {
            is UnknownHostException -> ZZToast.showError("网络连接失败，请连接网络....")
            is ConnectException -> ZZToast.showError("网络连接失败，请连接网络....")
            is SocketException -> {
            }
            is SocketTimeoutException -> ZZToast.showError("网络请求超时")
            is HttpRetryException -> ZZToast.showError("服务器拒绝请求")
            is LoginException -> ZZToast.showError(exception.message)
            else -> ZZToast.showError("网络错误！$exception")
        }
    }
}
