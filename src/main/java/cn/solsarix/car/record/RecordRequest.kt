/*
 * Holds the vin and time bounds serialized into record request bodies.
 */
package cn.solsarix.car.record

data class RecordRequest(val vin: String, val startTime: String, val endTime: String)
