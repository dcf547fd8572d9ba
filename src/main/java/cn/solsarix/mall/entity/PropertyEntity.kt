package cn.solsarix.mall.entity

/**
 * One property of a sku, e.g. its colour; the goods rows join the values with "/".
 */
class PropertyEntity {
    /**
     * May be null, so code joining values must handle it.
     */
    var propertyValue: String? = null
}
