/*
 * Serializable holder for one attribute value's details, with every property nullable and null by
 * default.
 */
package cn.solsarix.entity

import java.io.Serializable

class ArrtEntity : Serializable {
    var attrBaseCode: String? = null
    var attrExtPrice: Double? = null
    var attrId: Int? = null
    var attrIndex: Int? = null
    var attrName: String? = null
    var attrValue: String? = null
    var attrValueBaseCode: String? = null
    var attrValueId: Int? = null
    var attrValueIndex: Int? = null
    /**
     * This is an Int here, whereas AttrDataEntity stores defaultSelect as a Boolean.
     */
    var defaultSelect: Int? = null
    var icon: String? = null
    var mainImage: String? = null
    var skuCode: String? = null
}
