/*
 * Mutable holder for one ordered product's SKU, price, properties and service contact fields.
 * Every property is nullable and starts null.
 */
package cn.solsarix.mall.entity

class OrderProductEntity {
    var productId: Long? = null
    var productImageKey: String? = null
    var productName: String? = null
    var productSn: String? = null
    var serviceContactName: String? = null
    var serviceContactPhone: String? = null
    var skuCount: Int? = null
    var skuId: Long? = null
    var skuPrice: Double? = null
    var skuPriceCurrency: Int? = null
    var skuProperties: List<PropertyEntity>? = null
}
