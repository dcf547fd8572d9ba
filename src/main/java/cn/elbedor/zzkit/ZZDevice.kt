/*
 * Gathers the app version, screen size, OS release and a device ID once, when constructed, and
 * hands them out as string parameters for interface calls. The init block fills the fields through
 * the companion helpers. getPhoneInfo then reads the fields under the instance lock into a map
 * ordered by key insertion.
 */
package cn.elbedor.zzkit

import android.content.Context
import android.os.Build
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.DeviceUtils

/***
 * 手机基本信息, 用于接口调用时通用
 */
class ZZDevice(context: Context) {
    /**
     * These defaults are replaced during construction by initPhone.
     */
    var sysCode: String = "6.0.0"
    var resolution: String = "1920*1080"
    var version: String = "1.0.0"
    var uuid: String? = null

    /**
     * Throws NullPointerException if uuid has been set to null after construction.
     */
    fun getPhoneInfo(): Map<String, String> {
        return synchronized(this) {
            LinkedHashMap<String, String>().apply {
                put("_platform", PLATFORM)
                put("_systemVersion", sysCode)
                put("_resolution", resolution)
                put("_version", version)
                put("_uuid", uuid!!)
            }
        }
    }

    init {
        initPhone(context)
    }

    private fun initPhone(context: Context) {
        version = getVersion(context)
        resolution = getResolution(context)
        sysCode = Build.VERSION.RELEASE
        uuid = getUuid()
    }

    companion object {
        const val PLATFORM = "2"

        @Deprecated("", ReplaceWith("AppUtils.getAppVersionName(context.packageName)", "com.blankj.utilcode.util.AppUtils"))
        fun getVersion(context: Context): String {
            return AppUtils.getAppVersionName(context.packageName)
        }

        fun getResolution(context: Context): String {
            val displayMetrics = context.resources.displayMetrics
            // Height comes first, so a 1080-wide, 1920-tall display yields "1920*1080".
            return "" + displayMetrics.heightPixels + "*" + displayMetrics.widthPixels
        }

        /**
         * 获取状态栏高度
         *
         * @return 状态栏高度 px
         */
        @Deprecated("")
        fun getStatusBarHeight(): Int {
            return BarUtils.getStatusBarHeight()
        }

        /**
         * This locks the companion object, not the ZZDevice instance that getPhoneInfo locks.
         */
        @Synchronized
        fun getUuid(): String {
            return DeviceUtils.getUniqueDeviceId()
        }
    }
}
