package cn.solsarix.entity

/**
 * A service point (experience centre, store) near the user; tag lists the services it offers and
 * serviceTagList is the kinds list the screen loaded, handed to every point.
 */
class SupportPointEntity {
    var id: Int? = null
    var name: String? = null
    var imageKey: String? = null
    var address: String? = null
    var distance: String? = null
    var openTime: String? = null
    var phone: String? = null
    var lat: Double? = null
    var lng: Double? = null
    /**
     * Names of this point's services. May be null.
     */
    var tag: List<String>? = null
    /**
     * Not sent with the point: the screen copies the kinds list it loaded into every point.
     */
    var serviceTagList: MutableList<ServiceTagEntity>? = null
}
