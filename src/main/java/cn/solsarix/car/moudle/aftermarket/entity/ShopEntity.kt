package cn.solsarix.car.moudle.aftermarket.entity

import java.io.Serializable

/**
 * A dealer that takes maintenance bookings; passed back to the booking screen through an Intent.
 */
class ShopEntity : Serializable {
    /**
     * Serializable so it fits in Intent extras; any new field must be Serializable too.
     */
    var dealerCode: String? = null
    var displayName: String? = null
    var address: String? = null
}
