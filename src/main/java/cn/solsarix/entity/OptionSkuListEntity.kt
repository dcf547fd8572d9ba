package cn.solsarix.entity

import java.io.Serializable

/**
 * One sku of an add-on product. The tmp fields are kept on the screen side: whether the user ticked
 * it and its product's image, code and name.
 */
class OptionSkuListEntity : Serializable {
    var code: String? = null
    var name: String? = null
    var price: Double? = null
    /**
     * The tmp fields are set on the screen side and tmpChecked tracks the tick. productCode and
     * productName repeat the owning product.
     */
    var tmpChecked: Boolean? = null
    var tmpImageUrl: String? = null
    var productCode: String? = null
    var productName: String? = null
}
