/*
 * Callback interface that receives a single operation name as a string.
 */
package cn.elbedor.ui.dialog

interface OnOperationListener {

    fun onOperation(operation: String)

}
