/*
 * Groups one reservation date with its list of bookable time-period items.
 */
package cn.solsarix.car.moudle.aftermarket.entity

class OrderDateEntity {
    var reservationDate:String? = null
    var reservationPeriod:MutableList<OrderDateItemEntity>? = null
}
