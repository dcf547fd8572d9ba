/*
 * Callback interface that receives a single confirmed content string.
 */
package cn.elbedor.ui.dialog

interface OnInputConfirmListener {

    fun onInputContent(content: String)

}
