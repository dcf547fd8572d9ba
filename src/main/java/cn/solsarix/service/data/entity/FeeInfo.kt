/*
 * Holds a fee breakdown: total, service and electricity amounts and a time string.
 */
package cn.solsarix.service.data.entity

class FeeInfo {

    var total = 0.00
    var time = ""
    var serFee = 0.00
    var eleFee = 0.00
}
