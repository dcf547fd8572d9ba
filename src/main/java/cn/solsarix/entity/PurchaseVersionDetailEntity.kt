/*
 * Holds one purchasable version's details in mutable fields that start null until assigned.
 */
package cn.solsarix.entity

class PurchaseVersionDetailEntity {
    var stepIconKeys: String? = null
    var materielBaseCode: String? = null
    var name: String? = null
    var basePrice: Double? = null
    var code: String? = null
    var attrData: List<AttrDataEntity>? = null
    var skuData: List<SkuDataEntity>? = null
    var extraProducts: List<OptionEntity>? = null

    /**
     * Constant indexes 1 to 4, read through the class name without an instance.
     */
    companion object {
        const val COLOR_INDEX = 1
        const val TRIM_INDEX = 2
        const val HUB_INDEX = 3
        const val OPTION_INDEX = 4
    }
}
