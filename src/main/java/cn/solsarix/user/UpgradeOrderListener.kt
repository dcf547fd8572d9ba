/*
 * Callbacks from UpgradeOrderDialog; upgrade returning true closes that dialog.
 */
package cn.solsarix.user

interface UpgradeOrderListener {
    fun onDialogShow()

    fun selectStore()
    fun selectHandOverShop()

    fun upgrade(payWay: String): Boolean
}
