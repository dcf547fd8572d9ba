/*
 * Requests a PKI certificate from the server through an RxJava chain and imports it locally via
 * MctkManager. The result is reported to an optional OnPkiResultListener on the main thread.
 * applyCert resets errMsg, builds the request lazily, turns the response map into a certificate or
 * an error, and retries before giving up. Failed responses are also sent as custom crash logs
 * through catchCustomErr.
 */
package cn.solsarix.car.utils.pki

import android.text.TextUtils

import cn.elbedor.zzkit.ZZToast
import cn.elbedor.zzkit.helper.UserManager
import cn.solsarix.baselibrary.network.RetryWithDelay
import cn.solsarix.baselibrary.network.gson.GsonUtil
import cn.solsarix.baselibrary.utils.CustomError
import cn.solsarix.baselibrary.utils.ErrorString
import cn.solsarix.car.data.api.CarApiFactory
import cn.solsarix.car.entity.PkiReqEntity
import cn.solsarix.car.utils.ShareUtils

import com.blankj.utilcode.util.LogUtils
import com.umeng.umcrash.UMCrash

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.text.SimpleDateFormat
import java.util.Locale

class Pki {
    /**
     * Holds the result_msg of the latest failed response in the current applyCert run and is reset
     * to empty on each call.
     */
    private var errMsg: String? = null
    private var mListener: OnPkiResultListener? = null

    fun setCallBack(listener: OnPkiResultListener?){
        mListener = listener
    }

    // 申请 Pki 证书
    fun applyCert(createType: String) {
        errMsg = ""
        var temp = createType
        // Because the request is deferred, every retry rebuilds it with the current temp. The
        // retry callback sets temp to the update type, so a first attempt with type 1 that fails
        // is retried as type 2, and the stored certificate is deleted first.
        Observable.defer {
            if (temp == TYPE_UPDATE)
                MctkManager.getInstance().deleteCert()
            CarApiFactory.getInstance().getPkiApi().applyCert(GsonUtil.toRequestBody(createRequestData(temp)))
        }.flatMap {
            val resultCode = it["result_code"]
            val resultMsg = it["result_msg"]
            // The SN is saved under a user-specific key on every response, success or not, as an
            // empty string when cert_sn is absent.
            val certSN = it["cert_sn"]
            // 保存新 SN 号
            ShareUtils.getInstance().putString(UserManager.getCloudUserId() + "_sp_key_old_sn", certSN ?: "")

            if (resultCode == SUCCESS) {
                val certificate = it["certificate"]
                // A success code with an empty certificate is still treated as a failure.
                if (TextUtils.isEmpty(certificate)) {
                    catchCustomErr(it)
                    Observable.error(Exception("Pki 获取失败： $resultCode    $resultMsg"))
                } else {
                    Observable.just(certificate)
                }
            } else {
                // 特定错误码时删除本地证书
                if (resultCode == "1005" || resultCode == "1006") {
                    // Only codes 1005 and 1006 remove the local certificate before the error is
                    // raised.
                    MctkManager.getInstance().deleteCert()
                }
                catchCustomErr(it)
                errMsg = resultMsg
                Observable.error(Exception("Pki 获取失败： $resultCode    $errMsg"))
            }
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .retryWhen(RetryWithDelay(5, RetryWithDelay.OnRetry { temp = TYPE_UPDATE })) // 重试 5 次
            .doOnError { temp = TYPE_UPDATE }
            .subscribe({
                // 导入证书
                if (it == "success"){
                    // A value equal to the literal "success" skips the import and is reported as
                    // success.
                    setResult(true)
                    return@subscribe
                }
                val result = MctkManager.getInstance().importCert(it)
                if (!result) {
                    ZZToast.showError("证书存储失败")
                    // errMsg is empty here unless an earlier failed attempt in this run set it.
                    setResult(false, errMsg)
                } else {
                    setResult(true)
                }
            }, {
                LogUtils.d("Pki err:  " + it.message)
                // Reached after the retries are used up, carrying the last error's message.
                setResult(false, it.message.toString())
            })
    }

    private fun catchCustomErr(data: Map<String, String>?) {
        // Any exception while logging is swallowed so the certificate stream continues. With null
        // data, only the timestamp is logged.
        try {
            val errString = ErrorString().apply {
                time = SimpleDateFormat("yyyy年MM月dd日 HH时mm分ss秒", Locale.CHINA).format(System.currentTimeMillis())
            }
            data?.let {
                val resultCode = it["result_code"]
                val resultMsg = it["result_msg"]
                errString.errorCode = resultCode
                errString.errorMsg = resultMsg
                val user = UserManager.getUser()
                errString.userInfo = user?.toString()
            }

            UMCrash.generateCustomLog(CustomError.PKI_GET_ERR.value, errString.toString())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun createRequestData(createType: String): PkiReqEntity {
        // Only create_type is set, and the other request fields keep their defaults.
        var pkiReqEntity = PkiReqEntity()
        pkiReqEntity.create_type = createType
        return pkiReqEntity
    }

    interface OnPkiResultListener {
        fun onPkiResult(result: Boolean, message: String?)
    }

    private fun setResult(result: Boolean, message: String? = "") {
        // Without a listener the result is dropped.
        mListener?.let {
            it.onPkiResult(result, message)
        }
    }

    companion object {
        private const val SUCCESS = "0"
        const val TYPE_APPLY = "1" //应用初次申请
        const val TYPE_UPDATE = "2" //证书更新
    }
}
