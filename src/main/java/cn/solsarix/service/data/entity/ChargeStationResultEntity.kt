/*
 * A page of station details with current and total counts, all nullable.
 */
package cn.solsarix.service.data.entity

class ChargeStationResultEntity {
    var current: Int? = null
    var list: MutableList<ChargeStationDetailEntity>? = null
    var total:Int? = null
}
