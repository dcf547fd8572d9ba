package cn.solsarix.mall.entity

/**
 * The latest logistics state of an order: its text and when it was reported.
 */
class ShippingStatusEntity {
    var text: String? = null
    /**
     * The time may be null; check it before formatting.
     */
    var time: Long? = null
}
