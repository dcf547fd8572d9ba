/*
 * Supplies request parameter maps seeded with the device's phone information.
 */
package cn.elbedor.zzkit.helper

/**
 * Description: App逻辑响应的帮助类
 */
object AppHelper {

    fun baseParams(): MutableMap<String, String> {
        return ZZDeviceHelper.map.toMutableMap()
    }
}
