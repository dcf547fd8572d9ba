/*
 * Logs a custom error to UMCrash. catchCustomErr builds an ErrorString stamped with the current
 * time and passes err and that record's text to UMCrash.generateCustomLog.
 */
package cn.solsarix.baselibrary.utils

import cn.elbedor.zzkit.helper.UserManager
import com.umeng.umcrash.UMCrash
import java.text.SimpleDateFormat
import java.util.Locale

object CustomErrUtil {
    fun catchCustomErr(
        err: String,
        data: Map<String, String?>?,
    ) {
        try {
            ErrorString().apply {
                time =
                    SimpleDateFormat("yyyy年MM月dd日 HH时mm分ss秒", Locale.CHINA).format(
                        System.currentTimeMillis(),
                    )
                // Without data, the record carries only the time and the stored userVin, and
                // customString and userInfo stay null.
                if (data != null) {
                    customString = data.toString()
                    userInfo = UserManager.getUser()?.toString()
                }
                // Inside apply, toString() resolves to ErrorString's own override. Any exception
                // here or from ErrorString's constructor is caught and printed, never thrown.
                UMCrash.generateCustomLog(err, toString())
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
