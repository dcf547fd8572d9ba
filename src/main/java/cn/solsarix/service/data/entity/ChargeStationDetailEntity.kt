package cn.solsarix.service.data.entity

/**
 * A charging station as the nearby list, the search and the detail answer it; the search also fills
 * it from a map POI. distance is in kilometres.
 */
class ChargeStationDetailEntity {
    /**
     * Every field starts null and stays null unless filled, so read each one with a null check.
     */
    var id: Int? = null
    var stationName: String? = null
    var address: String? = null
    var distance: Double? = null
    var stationLat: Double? = null
    var stationLng: Double? = null
    var operatorName: String? = null
    //电费 元/度
    var fee: Double? = null
    var busineHours: String? = null
    var serviceTel: String? = null
    var payment: String? = null
    var freeInfo: List<FreeInfoEntity>? = null
    var equipmentInfo: List<EquipmentInfo>? = null
    var pictures: List<String>? = null
}
