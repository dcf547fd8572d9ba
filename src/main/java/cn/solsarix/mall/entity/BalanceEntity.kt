/*
 * Holds a point balance as a nullable whole number.
 */
package cn.solsarix.mall.entity

class BalanceEntity {
    var point: Long? = null
}
