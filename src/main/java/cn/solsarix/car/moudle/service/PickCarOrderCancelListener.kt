/*
 * Callback the cancel dialog calls once the server reports a successful cancellation.
 */
package cn.solsarix.car.moudle.service

interface PickCarOrderCancelListener{
    fun onCancel()
}
