/*
 * Callback interface with one method, onNext, taking no arguments and returning nothing.
 */
package cn.elbedor.ui.activity.util

interface OnNextListener {
  fun onNext()
}
