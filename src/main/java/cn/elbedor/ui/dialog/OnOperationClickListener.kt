/*
 * Callback OperationDialog invokes with the clicked item's position and text.
 */
package cn.elbedor.ui.dialog

interface OnOperationClickListener {

    fun onOperation(position:Int, op: String)

}
