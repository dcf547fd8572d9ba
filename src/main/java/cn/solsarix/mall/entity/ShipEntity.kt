package cn.solsarix.mall.entity

/**
 * One shipment of an order: the carrier and its waybill number.
 */
class ShipEntity {
    var providerName: String? = null
    /**
     * The waybill number may be null; callers need a fallback.
     */
    var sn: String? = null
}
