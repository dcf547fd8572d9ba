/*
 * Holds one attribute value of a SKU, identified both by id and by index, with display names, a
 * 0/1 default-selection flag, extra price, codes and image keys.
 */
package cn.solsarix.car.moudle.buycar.entity

import java.io.Serializable

/**
 * 配置数据列表
 */
class ArrtEntity : Serializable {

    //属性id
    var attrId: Int? = null

    //属性值id
    var attrValueId: Int? = null

    //属性下标
    var attrIndex: Int? = null

    //属性值下标
    var attrValueIndex: Int? = null

    //属性名称
    var attrName: String? = null

    //属性值名称
    var attrValue: String? = null

    //是否默认选中(0:不选中，1:选中)
    var defaultSelect: Int? = null

    //扩展价格
    var attrExtPrice: Double? = null

    //编码
    var attrValueBaseCode: String? = null
    var attrBaseCode: String? = null

    var icon: String? = null
    var skuCode: String? = null
    var mainImage: String? = null

}
