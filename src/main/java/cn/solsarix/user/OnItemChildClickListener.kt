/*
 * Callbacks for the upgrade, delete and pay actions on the item at a list position.
 */
package cn.solsarix.user

interface OnItemChildClickListener {
    fun onUpgrade(position: Int)
    fun onDelete(position: Int)
    fun onPay(position: Int)
}
