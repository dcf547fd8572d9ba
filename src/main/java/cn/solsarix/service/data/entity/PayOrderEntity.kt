/*
 * Holds a payment order's result: its status, trade number, pay parameters and charge sequence.
 */
package cn.solsarix.service.data.entity

class PayOrderEntity {

    var payStatus: Boolean? = null
    var tradeNo: String? = null

    var payParams: String? = null
    var startChargeSeq: String? = null
}
