package cn.solsarix.car.entity

import java.io.Serializable

/**
 * The car's live state as the cloud reports it. Statuses are code strings ("2" means open or on for
 * windows, doors, beams, seats and air conditioning; lockStatus "1" means locked); numbers are
 * kept as the strings sent.
 */
class CarLiveDataBean : Serializable {
    /**
     * Every field starts as null, so a code missing from the reply reads as null, not as a closed,
     * off or unlocked state.
     */
    var lockStatus: String? = null
    var lfWindowStatus: String? = null
    var rfWindowStatus: String? = null
    var lrWindowStatus: String? = null
    var rrWindowStatus: String? = null
    var roofWindowStatus: String? = null
    var trunkDoorStatus: String? = null
    var airConditionStatus: String? = null
    var acDriverC: String? = null
    var masterHeat: String? = null
    var slaveHeat: String? = null
    var highBeam: String? = null
    var lowBeam: String? = null
    var handBreakStatus: String? = null

    /** Charging: chargeStatus "3" is charging; rechargeType "1" immediate, "2" scheduled. */
    var chargeStatus: String? = null
    var rechargeType: String? = null
    var chargeMaxValue: String? = null
    var socMaxValue: String? = null
    var chargeStartTime: String? = null
    var chargeEndTime: String? = null

    /** Battery level in percent, the range left in km, the odometer in km. */
    var remainPower: String? = null
    var remainMileage: String? = null
    var totalMileage: String? = null
    var thisAvgPowCurrent: String? = null
    var thisAvgFuelConsum: String? = null

    /** Tyre pressures in bar. */
    var lfPressuer: String? = null
    var rfPressuer: String? = null
    var lrPressuer: String? = null
    var rrPressuer: String? = null

    /**
     * Nullable, so a value the reply leaves out stays null and is distinct from false.
     */
    var gpsValid: Boolean? = null
    /**
     * The coordinates are strings, like the other numbers here, and need parsing before use.
     */
    var lng: String? = null
    var lat: String? = null
    var receiveTime: String? = null
}
