/*
 * Models one order with its items, payments, shipping records and address, plus a helper that maps
 * the numeric status to its display text.
 */
package cn.solsarix.mall.entity

import cn.solsarix.mall.moudle.address.AddressEntity

class MallOrderEntity {
    var sn: String? = null
    var status //0待支付 1待发货 2已发货 3已确认收货
            : Int? = null
    var createdTime: Long? = null
    var items: List<OrderProductEntity>? = null
    var payments: List<AmountEntity>? = null
    var topayAmounts: List<AmountEntity>? = null
    var latestShippingStatus: ShippingStatusEntity? = null
    var shippings: List<ShipEntity>? = null
    var address: AddressEntity? = null
    var userNotes: String? = null
    var kefuPhone: String? = null

    companion object {
        /**
         * Null and unknown codes fall back to 待支付 (awaiting payment), so status 7 shows as
         * awaiting payment. Codes 4 (expired) and 5 (cancelled) are handled here as well, beyond
         * those listed in the status field's comment.
         */
        fun getStateText(status: Int?): String {
            return when {
                status == null -> "待支付"
                status == 0 -> "待支付"
                status == 1 -> "待发货"
                status == 2 -> "已发货"
                status == 3 -> "已确认收货"
                status == 4 -> "已过期"
                status == 5 -> "已取消"
                else -> "待支付"
            }
        }
    }
}
