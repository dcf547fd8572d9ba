/*
 * Holds a finished charge summary made of station details and order figures. Every figure is kept
 * as the server's string, and either part is nullable when the response omits it.
 */
package cn.solsarix.service.data.entity

data class ChargeCompleteEntity(
    val stationInfo: StationInfo?,
    val orderStatusInfo: OrderStatusInfo?
) {
    data class StationInfo(
        val stationName: String?,
        val address: String?,
        val operatorName: String?
    )
    data class OrderStatusInfo(
        val startChargeSeq: String,
        val startTime: String?,
        val endTime: String?,
        val timeDiff: String?,
        val totalElecMoney: String?,
        val totalSeviceMoney: String?,
        val totalMoney: String?,
        val stopReason: String?
    )
}
