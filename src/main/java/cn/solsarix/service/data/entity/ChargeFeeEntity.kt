/*
 * Holds a station's billing period list, current time and fee.
 */
package cn.solsarix.service.data.entity

class ChargeFeeEntity {
    var info: List<FeeInfo>? = null
    var currentTime: String? = null
    var fee: Double? = null
}
