/*
 * Base view model offering a page size constant and a helper that sends a custom crash log through
 * UMCrash. The log is stamped with the current time in a Chinese date format and, when an error is
 * given, also carries the error text, the current user and a device info map.
 */
package cn.solsarix.baselibrary.network.data

import androidx.lifecycle.ViewModel
import cn.elbedor.zzkit.helper.UserManager
import cn.elbedor.zzkit.helper.ZZDeviceHelper
import cn.solsarix.baselibrary.utils.ErrorString
import com.umeng.umcrash.UMCrash
import java.text.SimpleDateFormat
import java.util.Locale

abstract class BaseViewModel : ViewModel() {
    companion object {
        const val PAGE_SIZE = 20
    }

    fun catchCustomErr(errName: String, err: BaseResult.Error<Any>?) {
        // Any Exception while building or sending the log is printed and swallowed, so callers
        // never see it.
        try {
            val errorString = ErrorString()
            val simpleDateFormat = SimpleDateFormat("yyyy年MM月dd日 HH时mm分ss秒", Locale.CHINA)
            val currentTimeMillis = System.currentTimeMillis()
            errorString.time = simpleDateFormat.format(currentTimeMillis)
            // With a null err only the time is filled, and the log is still sent under errName.
            if (null!= err) {
                errorString.errorMsg = err.data.toString()
                val user = UserManager.getUser()
                errorString.userInfo = user?.toString()
                errorString.deviceInfo = ZZDeviceHelper.map.toString()
                errorString.customString = err.toString()
            }
            UMCrash.generateCustomLog(errName, errorString.toString())
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

}
