/*
 * Carries a cash-out response as optional code, state and two message texts.
 */
package cn.solsarix.mine.data.entity

data class CashOutResult(
    val code: String? = null,
    val state: String? = null,
    val message: String? = null,
    val mesg: String? = null
)
