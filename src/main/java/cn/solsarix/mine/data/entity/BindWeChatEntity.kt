/*
 * Pairs a code string with a data string, both null by default.
 */
package cn.solsarix.mine.data.entity

data class BindWeChatEntity(
    val code: String? = null,
    val data: String? = null
)
