package cn.solsarix.service.data.entity

/**
 * A payment channel of the charging operator; code is the numeric trade type as text.
 */
class PayStyleEntity {
    /**
     * Kept as text and may be null, so convert it before using it as a number.
     */
    var code: String? = null
    var name: String? = null
}
