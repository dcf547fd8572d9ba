/*
 * Callback for a cancelled order; the detail screen finishes on it.
 */
package cn.solsarix.car.moudle.aftermarket

interface OrderCancelListener {
    fun onCancel()
}
