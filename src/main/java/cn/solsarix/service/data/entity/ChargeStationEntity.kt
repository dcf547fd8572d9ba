/*
 * A station id with its latitude and longitude, each nullable until set.
 */
package cn.solsarix.service.data.entity

class ChargeStationEntity {
    var id: Int? = null
    var stationLat: Double? = null
    var stationLng: Double? = null
}
