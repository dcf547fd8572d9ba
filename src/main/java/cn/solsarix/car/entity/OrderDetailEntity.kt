package cn.solsarix.car.entity

import java.io.Serializable

/**
 * Every field is nullable, so a value missing from the response stays null instead of failing the
 * whole order.
 */
open class OrderDetailEntity : Serializable {
    var productImageKey: String? = null//主图key
    var productName: String? = null//产品名称
    var bigOrder: Boolean? = null//是否大定
    var price: Double? = null//大定金额
    var sn: String? = null//订单编号
    var createdTime: Long? = null//创建时间
    var status: Int? = null//订单状态
    var statusText: String? = null//订单状态名称
    var productAttrs: MutableList<String>? = null//产品属性
    var buyerName: String? = null//下单人姓名
    var buyerPhone: String? = null//下单人手机号
    var cityName: String? = null//城市名称
    var idType: Int? = null//证件类型
    var identityCard: String? = null//证件卡号
    var reference: String? = null//介绍人
    var referencePhone: String? = null//介绍人手机号
    var carPrice: Double? = null//购车价格
    /**
     * Extra amount due when a small deposit is converted into a big deposit.
     */
    var smallToBigPrice: Double? = null//小定转大定补差价
    var prices: List<PriceEntity>? = null//价格清单
    var dealerCode: String? = null//经销商编码
    var dealerName: String? = null//经销商名称
    var saleStoreCode: String? = null//销售门店编码
    var saleStoreName: String? = null//销售门店名称
    var deliverDealerCode: String? = null//提车经销商编码
    var deliverDealerName: String? = null//提车经销商名称
    /**
     * Amount still owed; kept apart from price and carPrice rather than computed from them.
     */
    var topayPrice: Double? = null//待付金额
    var carPaymentMethod: Int? = null//支付方式
    var productSku: String? = null//产品SKU
    var bigContract: ContractEntity? = null//大定费用合同
}
