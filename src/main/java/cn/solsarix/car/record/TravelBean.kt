/*
 * Holds one snapshot of a vehicle's readings, keyed by vin and ts: pedal travel, gear, charging
 * and operating states, voltage, current, speed, charge and a flagged position.
 */
package cn.solsarix.car.record

/**
 * Every property is a val, so values change only through copy(), and equality compares every
 * field.
 */
data class TravelBean(
    val acceleratorTravel: Int,
    val brakeTravel: Int,
    val brakingBit: Int,
    val chargingState: Int,
    val current: Int,
    val dcInverterState: Int,
    val driveBit: Int,
    val gearPosition: Int,
    val gearPositionStatus: Int,
    val insulance: Int,
    val latitude: Double,
    val latitudeType: Boolean,
    val longitude: Double,
    val longitudeType: Boolean,
    val mileage: Int,
    val operatingState: Int,
    val operationMode: Int,
    val reserveBit6: Int,
    val reserveBit7: Int,
    val speed: Float,
    val stateOfCharge: Int,
    val ts: Int,
    val valid: Boolean,
    val vin: String,
    val voltage: Int
)
