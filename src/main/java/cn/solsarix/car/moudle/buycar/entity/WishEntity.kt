package cn.solsarix.car.moudle.buycar.entity

import java.io.Serializable

/**
 * Carries a wished car's product code, price, image key, version name and chosen attributes.
 */
class WishEntity : Serializable {
    var productCode: String? = null
    var price: Double? = null
    var carImageKey: String? = null
    var versionName: String? = null

    var configs: List<AttrDataEntity>? = null

}
