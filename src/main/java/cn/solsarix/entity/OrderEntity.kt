/*
 * Order summary with product, price, time and status fields, plus a mapping from the integer
 * status code to the nested OrderStatus enum with Chinese labels. Inside this class the name
 * OrderStatus means the nested enum, not the top-level one in the same package.
 */
package cn.solsarix.entity

class OrderEntity {
    var productImageKey: String? = null
    var productName: String? = null
    var bigOrder: Boolean? = null
    var price: Double? = null
    var sn: String? = null
    var createdTime: Long? = null
    var status: Int? = null
    var statusText: String? = null
    var productAttrs: List<String>? = null
    var topayPrice: Double? = null

    companion object {
        /**
         * Codes 1 to 7 map in order onto the enum; null or any other value, such as 0 or 8, falls
         * back to NOT_PAID.
         */
        fun getStatus(status: Int?): OrderStatus {
            return when (status) {
                1 -> OrderStatus.NOT_PAID
                2 -> OrderStatus.PAID
                3 -> OrderStatus.CANCELLED
                4 -> OrderStatus.CLOSED
                5 -> OrderStatus.REFUNDED
                6 -> OrderStatus.REFUND_APPLIED
                7 -> OrderStatus.REFUNDED_FAIL
                else -> OrderStatus.NOT_PAID
            }
        }
    }


    /**
     * Each constant carries a Chinese display label in status.
     */
    enum class OrderStatus(val status: String) {
        NOT_PAID("待支付"),
        PAID("已付款"),
        CANCELLED("已取消"),
        CLOSED("已关闭"),
        REFUNDED("已退款"),
        REFUND_APPLIED("退款申请中"),
        REFUNDED_FAIL("退款失败")
    }
}
