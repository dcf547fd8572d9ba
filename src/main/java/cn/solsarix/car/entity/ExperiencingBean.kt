/*
 * Describes a location with its contact and staff details and its coordinates. Only address, lng
 * and lat can never be null; they default to an empty string and 0.0.
 */
package cn.solsarix.car.entity

data class ExperiencingBean(
    var id: Int? = null,
    var cityCode: String? = null,
    var tagIds: String? = null,
    var name: String? = null,
    var imageKey: String? = null,
    var address: String = "",
    var lng: Double = 0.0,
    var lat: Double = 0.0,
    var openTime: String? = null,
    var phone: String? = null, var kfImageKey: String? = null,
    var kfName: String? = null, var kfSay: String? = null,
    var expCenter: Boolean? = null, var distance: String? = null
)
