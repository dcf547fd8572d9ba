package cn.solsarix.car.moudle.aftermarket.entity

/**
 * A province with its cities as children (a city has none).
 */
class ProvinceCityEntity {
    var code: String? = null
    var name: String? = null
    /**
     * Null until set; check it before walking the cities.
     */
    var children: List<ProvinceCityEntity>? = null
}
