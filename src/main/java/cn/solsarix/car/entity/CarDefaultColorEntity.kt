/*
 * Pairs a vehicle color name with its code; both may be null.
 */
package cn.solsarix.car.entity

data class CarDefaultColorEntity(
    var vehicleColorName: String?,
    var vehicleColorCode: String?
)
