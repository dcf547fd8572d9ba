/*
 * Declares loading and polling hooks; sendControlCode shows loading before running the request,
 * while the other variant runs it directly.
 */
package cn.solsarix.car

interface BaseControlView {
    fun showLoading(show: Boolean)
    fun startPolling(start: Boolean)
    fun sendControlCode(method: () -> Unit) {
        showLoading(true)
        method()
    }

    fun sendControlCodeWithoutLoading(method: () -> Unit) {
        method()
    }
}
