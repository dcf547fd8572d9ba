/*
 * Groups five string fields into one immutable value with generated equality.
 */
package cn.solsarix.service.data.params

data class ChargeLaunchParam(
    val connectorID: String,
    val qrCode: String,
    val operatorId: String,
    val userId: String,
    val userMobile: String,
)
