package cn.solsarix.service.data.entity

import java.io.Serializable

/**
 * A home charging-pile install order: the car order it belongs to and the contact and address sent
 * with it. Serializable so the list can hand it to the detail screen.
 */
class InstallStationOrderEntity : Serializable {
    /**
     * Every field stays null unless set. The detail screen shows a null as an empty string.
     */
    var ordertype: String? = null
    var vehiclecode: String? = null
    var ordertime: String? = null
    var state: String? = null
    /**
     * Passed through ImageUrlUtil.getImageUrl before loading.
     */
    var imageUrl: String? = null
    var carBuyerName: String? = null
    var exteriorColour: String? = null
    var interiorColour: String? = null
    var username: String? = null
    var userphone: String? = null
    var address: String? = null
}
