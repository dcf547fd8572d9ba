/*
 * Holds one string id as an immutable value with generated equality.
 */
package cn.solsarix.service.data.params

data class PrivacyAgreeParam(
    val id: String
)
