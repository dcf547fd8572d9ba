/*
 * Describes one selectable attribute value of a car version, with defaultSelect as a Boolean.
 * getPurchaseSkuData compares its attrValueIndex with SKU entries to find the matching SKU.
 */
package cn.solsarix.car.moudle.buycar.entity

import java.io.Serializable

class AttrDataEntity : Serializable {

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

    //是否默认选中
    var defaultSelect: Boolean? = null

    //编码
    var attrBaseCode: String? = null

    //图标
    var iconKey: String? = null

    //主图
    var mainKey: String? = null

    //扩展价格
    var attrExtPrice: Double? = null
}
