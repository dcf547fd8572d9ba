/*
 * Describes one product in the latest-products list, with prices and currency kept as strings
 * rather than numbers.
 */
package cn.solsarix.mall.entity

data class CommodityEntity(
    var id: Int? = null,
    var sn: String? = null,
    var imageKeys: String? = null,
    var name: String? = null,
    var price: String? = null,
    var priceCurrency: String? = null,
    var marketPrice: String? = null,
    val currentStock:Int? = null
)
