package cn.solsarix.car.entity

/**
 * A new control password and its repeat, both in their sent form.
 */
class SetCtrlPwdReqEntity {
    var password: String? = null
    /**
     * Nothing here compares this with password.
     */
    var rePassword: String? = null
}
