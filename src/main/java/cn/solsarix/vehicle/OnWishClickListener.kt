/*
 * Callback interface with two no-argument events, onReConfig and onDelete, for a listener to
 * implement.
 */
package cn.solsarix.vehicle

interface OnWishClickListener {
    fun onReConfig()
    fun onDelete()
}
