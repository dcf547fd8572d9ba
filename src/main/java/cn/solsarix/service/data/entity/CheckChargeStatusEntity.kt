/*
 * Holds the result of a charging-status check: station and operator details plus a nested record
 * of live session readings, with every field nullable.
 */
package cn.solsarix.service.data.entity

data class CheckChargeStatusEntity(
    val chargingStatus: Int?,
    val stationName: String?,
    val operatorName: String?,
    val operatorId: String?,
    val chargeStatusInfo: ChargeStatusInfo?,
) {
    /**
     * Readings such as voltage, current, SOC and money arrive as strings, so callers must parse
     * them before doing arithmetic.
     */
    data class ChargeStatusInfo(
        val connectorID: String?,
        val startChargeSeq: String?,
        val voltageA: String?,
        val currentA: String?,
        val soc: String?,
        val timeDiff: String?,
        val startTime: String?,
        val totalPower: String?,
        val totalMoney: String?,
    )
}
