package cn.solsarix.car.entity

/**
 * The control password to check, already in its sent form.
 */
class CheckPwdReqEntity {
    /**
     * Null until the caller sets it; nothing here encodes or checks it.
     */
    var password: String? = null
}
