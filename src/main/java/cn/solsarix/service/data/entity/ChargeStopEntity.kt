/*
 * Immutable wrapper for a single required failReason string.
 */
package cn.solsarix.service.data.entity

data class ChargeStopEntity(
    val failReason: String
)
