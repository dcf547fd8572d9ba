/*
 * Stores a wished car's configs and price; because it is Serializable, its list elements must be
 * serializable too.
 */
package cn.solsarix.entity

import java.io.Serializable

class UserWishEntity: Serializable {
    var carImageKey: String? = null
    var productCode: String? = null
    var configs: List<AttrDataEntity>? = null
    var extraConfigs: List<ExtraConfigsEntity>? = null
    var price: Double? = null
}
