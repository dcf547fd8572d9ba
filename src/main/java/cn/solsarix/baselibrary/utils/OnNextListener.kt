/*
 * Callback interface with one no-argument method, onNext, returning nothing.
 */
package cn.solsarix.baselibrary.utils

interface OnNextListener {
    fun onNext()
}
