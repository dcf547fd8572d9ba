package cn.solsarix.entity

import java.io.Serializable

/**
 * One optional extra (a sku of an add-on product) chosen with the car; sent as JSON with the wish
 * and the order.
 */
class ExtraConfigsEntity : Serializable {
    var productCode: String? = null
    var productName: String? = null
    /**
     * The chosen sku. The product fields name the add-on it belongs to.
     */
    var skuCode: String? = null
    var skuName: String? = null
}
