package cn.solsarix.car.moudle.buycar.entity

import java.io.Serializable

/**
 * 车辆 SKU数据
 */
class SkuDataEntity : Serializable {
    /**
     * getPurchaseSkuData picks a SKU by its arrts list. A null or empty list never matches.
     */
    var skuName: String? = null

    //编码
    var skuCode: String? = null

    //配置属性列表
    var arrts: List<ArrtEntity>? = null

    //车型价格
    var price: Double? = null

    //结算价
    var settlementPrice: Double? = null

    //物料编号
    var materielCode: String? = null

    //积分
    var integral: Int? = null
}
