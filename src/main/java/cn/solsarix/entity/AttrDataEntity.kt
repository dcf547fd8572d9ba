/*
 * Serializable holder for one attribute value, with every property nullable. Unlike ArrtEntity, it
 * types defaultSelect as a Boolean and has no skuCode.
 */
package cn.solsarix.entity

import java.io.Serializable

class AttrDataEntity : Serializable {
    var attrBaseCode: String? = null
    var attrExtPrice: Double? = null
    var attrId: Int? = null
    var attrIndex: Int? = null
    var attrName: String? = null
    var attrValue: String? = null
    var attrValueId: Int? = null
    var attrValueIndex: Int? = null
    var defaultSelect: Boolean? = null
    var iconKey: String? = null
    var mainKey: String? = null
}
