/*
 * Bundles an id, a charging CodeType action and a toast string.
 */
package cn.solsarix.car.entity

class ControlCustomRequestBean {
    var id: String? = null
    var codeType: CodeType? = null
    var toast: String? = null
}
