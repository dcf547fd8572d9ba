/*
 * Needs a sequence string; operator and connector ids default to null.
 */
package cn.solsarix.service.data.params

data class CheckChargeStatusParam(
    val startChargeSeq: String,
    val operatorId: String? = null,
    val connectorID: String? = null
)
