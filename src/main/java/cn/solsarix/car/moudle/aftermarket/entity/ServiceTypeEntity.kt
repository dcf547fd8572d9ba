package cn.solsarix.car.moudle.aftermarket.entity

/**
 * A maintenance service type: its code and the text shown for it.
 */
class ServiceTypeEntity {
    /**
     * A boxed Int, so a missing code is null rather than 0.
     */
    var code: Int? = null
    var desc: String? = null
}
