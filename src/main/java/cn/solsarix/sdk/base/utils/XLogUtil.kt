package cn.solsarix.sdk.base.utils

import android.util.Log

/**
 * Error-level logging, under the SDK's tag unless one is given.
 */
object XLogUtil {
    private const val TAG = "SOLSARIX_SDK"

    fun logE(tag: String, log: Any?) {
        // A Throwable logs its message and stack trace. Anything else, null included, logs
        // toString().
        if (log is Throwable) Log.e(tag, log.message, log) else Log.e(tag, log.toString())
    }

    fun logE(log: Any?) = logE(TAG, log)
}
