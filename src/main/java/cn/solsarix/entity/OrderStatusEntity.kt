package cn.solsarix.entity

/**
 * One step of an order's progress; statusCode is an OrderStatus code.
 */
class OrderStatusEntity {
    /**
     * A String code matched against OrderStatus, not an Int.
     */
    var statusCode: String? = null
    var statusText: String? = null
    var description: String? = null
    var time: Long? = null
}
