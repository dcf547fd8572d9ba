/*
 * Pairs a QR code string with a mobile string as one value.
 */
package cn.solsarix.service.data.params

data class ChargeScanResultParam(
    val qrCode: String,
    val userMobile: String
)
