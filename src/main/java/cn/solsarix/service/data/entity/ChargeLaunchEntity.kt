/*
 * Holds the connector and session sequence returned when a charge starts.
 */
package cn.solsarix.service.data.entity

data class ChargeLaunchEntity(val connectorID: String,val startChargeSeq: String)
