package cn.solsarix.entity

import java.io.Serializable

/**
 * A car version that can be bought; jsonFeatures is a JSON array of feature names.
 */
class PurchaseVersionEntity : Serializable {
    var productCode: String? = null
    var name: String? = null
    var basePrice: Double? = null
    /**
     * A JSON array held in a string, e.g. ["a","b"]. Parse it before listing the features.
     */
    var jsonFeatures: String? = null
}
