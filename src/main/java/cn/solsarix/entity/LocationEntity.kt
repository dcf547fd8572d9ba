package cn.solsarix.entity

/**
 * A place a post can be tagged with: short name, full address and coordinates.
 */
class LocationEntity {
    var name: String? = null
    var fullName: String? = null
    /**
     * Boxed: lat and lng may be null. name is the short form and fullName the address.
     */
    var lat: Double? = null
    var lng: Double? = null
}
