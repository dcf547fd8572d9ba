/*
 * Wraps a single string id as an immutable data class value.
 */
package cn.solsarix.service.data.params

data class ChargeOrderDetailParam(
    val id: String
)
