/*
 * Serializable time slot for a date, with its remaining reservation count.
 */
package cn.solsarix.car.moudle.aftermarket.entity

import java.io.Serializable

class OrderDateItemEntity : Serializable {
    /**
     * 日期
     */
    var date:String? = null

    /**
     * 时段
     */
    var timePeriod:String? = null

    /**
     * 剩余可预约数量
     */
    var lastReservationNum:Int? = null

    /**
     * A null count is treated as zero, so booking needs a positive remainder.
     */
    fun isCanOdder():Boolean{
       return (lastReservationNum ?:0) > 0
    }

}
