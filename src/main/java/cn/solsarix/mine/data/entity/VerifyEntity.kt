/*
 * Wraps a single optional string value, null by default.
 */
package cn.solsarix.mine.data.entity

data class VerifyEntity(
    val data: String? = null,
)
