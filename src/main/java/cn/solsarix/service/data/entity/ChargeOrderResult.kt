/*
 * Holds two optional charge orders, order2Pay and order2Charging, and either may be null.
 */
package cn.solsarix.service.data.entity

class ChargeOrderResult {
    var order2Pay: ChargeOrderEntity? = null
    var order2Charging: ChargeOrderEntity? = null
}
