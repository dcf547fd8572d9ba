package cn.solsarix.car.moudle.buycar.entity

import java.io.Serializable

/**
 * A store that delivers new cars; passed between screens through an Intent.
 */
class CarShopEntity : Serializable {
    /**
     * Only String fields, so passing it through an Intent keeps working; a new field must be
     * Serializable too.
     */
    var dealerCode: String? = null
    var name: String? = null
    var address: String? = null
}
