package cn.solsarix.entity

import java.io.Serializable

/**
 * An add-on product of a car version with the skus it can be bought in.
 */
class OptionEntity : Serializable {
    var code: String? = null
    var name: String? = null
    var imageKey: String? = null
    /**
     * The skus to choose from. The list may be null or empty.
     */
    var skuList: MutableList<OptionSkuListEntity>? = null
}
