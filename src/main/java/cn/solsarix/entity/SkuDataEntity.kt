/*
 * Describes one SKU's prices and attributes; because it is Serializable, its nested ArrtEntity
 * objects must be serializable too.
 */
package cn.solsarix.entity

import java.io.Serializable

class SkuDataEntity: Serializable {
    var integral: Int? = null
    var materielCode: String? = null
    var price: Double? = null
    var settlementPrice: Double? = null
    var skuCode: String? = null
    var skuName: String? = null
    var arrts: List<ArrtEntity>? = null
}
