/*
 * A flat record of a loan contract's file, applicant, terms, interest figures and approval state,
 * with every field starting as null until it is assigned.
 */
package cn.solsarix.car.entity

open class ContractEntity {
    var tccFileNo: String? = null
    var orderCode: String? = null
    var vin: String? = null
    var inquiryNo: String? = null
    var contractNo: String? = null
    /**
     * Status is a raw Int, with no enum mapping in this class.
     */
    var fileStatus: Int? = null
    /**
     * Times are held as Long values; nothing here fixes their unit.
     */
    var fileCreateTime: Long? = null
    var customerName: String? = null
    var firstFileApplyTime: Long? = null
    var loanPeriod: Int? = null
    var productCode: String? = null
    var vehicleSeries: String? = null
    var regCarType: String? = null
    var irr: Double? = null
    var totalInte: Double? = null
    var monthBackAmount: Double? = null
    var cutInte: Double? = null
    var dlrInte: Double? = null
    var facInte: Double? = null
    var dlrName: String? = null
    var addressProv: String? = null
    var addressCity: String? = null
    var applyLoanAmount: Double? = null
    var applyStatus: Int? = null
    var apprDate: Long? = null
    var auditDate: Long? = null
    var downPaymentRate: Double? = null
}
