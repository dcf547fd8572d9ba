/*
 * Holds one car version's price, codes, selectable attributes, SKUs and optional products, and
 * picks the SKU that matches the chosen exterior, interior and wheel values. The constants are the
 * attrIndex values that this lookup checks on each SKU entry.
 */
package cn.solsarix.car.moudle.buycar.entity

import cn.solsarix.entity.OptionEntity
import java.io.Serializable

/**
 * 车辆配置信息
 */
class CarConfigEntity : Serializable {

    companion object {
        /**
         * 外观
         */
        const val EXTERIOR_INDEX = 1

        /**
         * 内饰
         */
        const val INTERIOR_INDEX = 2

        /**
         * 轮毂
         */
        const val WHEEL_INDEX = 3

        /**
         * 可选配置
         */
        const val OPTION_INDEX = 4

        /**
         * Returns the first SKU in list order whose exterior and interior entries match the chosen
         * values by attrValueIndex, and whose wheel entry also matches if it has one. Returns null
         * if any argument is null or no SKU matches; skuData must be set, since it is read with
         * !!.
         */
        fun getPurchaseSkuData(
            versionDetail: CarConfigEntity?,
            colorAttr: AttrDataEntity?,
            trimAttr: AttrDataEntity?,
            hubAttr: AttrDataEntity?
        ): SkuDataEntity? {
            var isSkuDataEntity: SkuDataEntity? = null
            if (versionDetail == null || colorAttr == null || trimAttr == null || hubAttr == null) return isSkuDataEntity

            /**
             * 外观 1
             * 内饰 2
             * 轮毂 3
             */
            isSkuDataEntity = versionDetail.skuData!!.firstOrNull { skuDataEntity ->
                var attrIndex1 = false
                var attrIndex2 = false
                // Starts true so a SKU with no wheel entry can still match, while exterior and
                // interior need an entry. For example, chosen values 2/0/1 and arrts [(1,2),(2,0)]
                // give true, true, true.
                var attrIndex3 = true
                skuDataEntity.arrts?.apply {
                    forEach { entity ->
                        if (entity.attrIndex == EXTERIOR_INDEX) {
                            attrIndex1 = entity.attrValueIndex == colorAttr.attrValueIndex
                            if (!attrIndex1) return@forEach
                        }
                        if (entity.attrIndex == INTERIOR_INDEX) {
                            attrIndex2 = entity.attrValueIndex == trimAttr.attrValueIndex
                            if (!attrIndex2) return@forEach
                        }
                        if (entity.attrIndex == WHEEL_INDEX) {
                            attrIndex3 = entity.attrValueIndex == hubAttr.attrValueIndex
                        }
                    }
                }
                attrIndex1 && attrIndex2 && attrIndex3
            }
            return isSkuDataEntity
        }
    }

    var name: String? = null

    //机构价格
    var basePrice: Double? = null

    //图片存储位置
    var stepIconKeys: String? = null

    //版本物料号
    var materielBaseCode: String? = null

    //版本剂型编码
    var code: String? = null

    //版本属性
    var attrData: List<AttrDataEntity>? = null

    //车型属性SKU数据
    var skuData: List<SkuDataEntity>? = null

    //可选配置
    var extraProducts: List<OptionEntity>? = null
}
