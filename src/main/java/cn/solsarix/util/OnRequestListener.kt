/*
 * Permission callbacks; only onGranted is required, and the other two default to doing nothing.
 */
package cn.solsarix.util

interface OnRequestListener {
    fun onGranted()
    fun onDenied() {}
    fun onCancelToSetting() {}
}
