/*
 * Popup action callbacks, each with an empty default body, so implementers override only what they
 * need.
 */
package cn.solsarix.find

interface OnPopupClickListener {
    fun onShare() {}
    fun onStored() {}
    fun onReport() {}
    fun onDelete() {}
}
