package cn.solsarix.car.entity

import java.io.Serializable

/**
 * One line of an order's price list: what it is, its option value and its price.
 */
class PriceEntity : Serializable {
    var name: String? = null
    var value: String? = null
    /**
     * A boxed Double, so a line with no price is null, not 0. It is floating point, so round it
     * before showing.
     */
    var price: Double? = null
}
