/*
 * Holds one inquiry record: customer details, a status, a QR code URL and Long time values. Each
 * field is nullable and null until set.
 */
package cn.solsarix.entity

class FinanceEntity {
    var inquiryNo: String? = null
    var customerName: String? = null
    var customerPhone: String? = null
    var customerCard: String? = null
    var inquiryAdoptTime: Long? = null
    var inquiryStatus: Int? = null
    var qrCodeUrl: String? = null
    var creationTime: Long? = null
    var updateTime: Long? = null
    var sourceName: String? = null
}
