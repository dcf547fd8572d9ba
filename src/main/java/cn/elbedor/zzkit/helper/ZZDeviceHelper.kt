/*
 * Lazily creates one ZZDevice from the application context and exposes its phone info, either as a
 * map or merged into a caller's map.
 */
package cn.elbedor.zzkit.helper

import cn.elbedor.zzkit.ZZDevice
import com.blankj.utilcode.util.Utils

object ZZDeviceHelper {
    private var phone: ZZDevice? = null

    val map: Map<String, String>
        get() {
            if (phone == null) {
                phone = ZZDevice(Utils.getApp())
            }
            return phone!!.getPhoneInfo()
        }

    fun addMap(map: MutableMap<String, String>?): MutableMap<String, String> {
        if (phone == null) {
            phone = ZZDevice(Utils.getApp())
        }
        // 传入的map会被直接填充设备信息
        val params: MutableMap<String, String> = map ?: HashMap()
        // putAll overwrites any caller keys that share names with device keys.
        params.putAll(phone!!.getPhoneInfo())
        return params
    }
}
