/*
 * Names the charging actions that a custom control request carries as its code type.
 */
package cn.solsarix.car.entity

enum class CodeType {
    SET_CHARGE_CUR,
    SET_CHARGE_QOC,
    SET_CHARGE_NOW,
    SET_CHARGE_ORDER,
    SET_CHARGE_STOP
}
