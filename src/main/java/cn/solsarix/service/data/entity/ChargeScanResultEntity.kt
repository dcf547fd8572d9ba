/*
 * Immutable value with required operator and connector strings, and nullable info and orders.
 */
package cn.solsarix.service.data.entity

data class ChargeScanResultEntity(
    val operatorName: String,
    val equipAuthSeq: String,
    val connectorID: String,
    val operatorId: String,
    val info: Info?,
    val order2Pay: ChargeOrderEntity?,
    val order2Charging: ChargeOrderEntity?
){
    /**
     * Station details, each field nullable.
     */
    data class Info(
        val address: String?,
        val stationName: String?,
        val billingSection: String?,
        val fee: String?,
        val equipmentName: String?
    )
}
