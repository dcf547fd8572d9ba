/*
 * Callback that reports a single yes-or-no result from a check.
 */
package cn.solsarix.util

interface OnEnvCheckListener {
    fun onCheck(enable:Boolean)
}
