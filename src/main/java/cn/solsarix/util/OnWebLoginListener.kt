/*
 * Login callback that carries a parameter map fixed when it is constructed.
 */
package cn.solsarix.util

abstract class OnWebLoginListener constructor(
    val param: Map<String, Any?>
) {
    abstract fun onWebLogin()
}
