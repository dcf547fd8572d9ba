/*
 * Mutable product holder. Most fields start null, but needInstall starts false and both
 * service-item strings start empty.
 */
package cn.solsarix.mall.entity

class ProductEntity {
    var count: Int? = null
    var imageKey: String? = null
    var name: String? = null
    var needInstall: Boolean = false
    var price: Double? = null
    var priceCurrency: Int? = null
    var properties: List<PropertyEntity>? = null
    var skuId: Long? = null
    var serviceItem: String = ""
    var serviceItemBrand: String = ""
}
