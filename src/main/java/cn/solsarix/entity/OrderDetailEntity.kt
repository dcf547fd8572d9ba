/*
 * Holds an order's details: product, prices, status, buyer and referrer data. Every field is
 * nullable and starts as null, so any value the source leaves out stays null and readers must
 * null-check it.
 */
package cn.solsarix.entity

import cn.solsarix.car.entity.PriceEntity

/**
 *
 * 订单详情
 */
class OrderDetailEntity {
    var productImageKey: String? = null
    var productName: String? = null
    var bigOrder: Boolean? = null
    var price: Double? = null
    var sn: String? = null
    var createdTime: Long? = null
    var status: Int? = null
    var statusText: String? = null
    var productAttrs: List<String>? = null
    var buyerName: String? = null
    var buyerPhone: String? = null
    var cityName: String? = null
    var idType: Int? = null
    var identityCard: String? = null
    var reference: String? = null
    var referencePhone: String? = null
    var carPrice: Double? = null
    var smallToBigPrice: Double? = null
    var prices: List<PriceEntity>? = null
}
