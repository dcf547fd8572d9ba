/*
 * Callback for a permission request: only onGranted must be implemented, and the other two do
 * nothing by default.
 */
package cn.elbedor.zzkit

interface OnPermissionRequestListener {
    fun onGranted()

    fun onDenied(){

    }
    fun onCancelToSetting(){}
}
