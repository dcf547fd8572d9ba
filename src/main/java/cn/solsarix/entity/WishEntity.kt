/*
 * Serializable wish record; unlike UserWishEntity, it has versionName but no extraConfigs.
 */
package cn.solsarix.entity

import java.io.Serializable

class WishEntity: Serializable {
    var versionName: String? = null
    var carImageKey: String? = null
    var productCode: String? = null
    var configs: List<AttrDataEntity>? = null
    var price: Double? = null
}
