/*
 * Generic response wrapper holding a success flag, message code, message and payload typed T.
 */
package cn.solsarix.car.moudle.aftermarket.entity

class MarketCloudBaseEntity<T>{
    var success:Boolean? = null
    var msgCode:String? = null
    var msg:String? = null
    var resp:T? = null
}
