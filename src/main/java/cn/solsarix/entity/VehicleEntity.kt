/*
 * Groups one WishEntity, a list of BoughtCarEntity and an image key.
 */
package cn.solsarix.entity

class VehicleEntity {
    var sf5ImageKey: String? = null
    var wish: WishEntity? = null
    var boughtCars: List<BoughtCarEntity>? = null
}
