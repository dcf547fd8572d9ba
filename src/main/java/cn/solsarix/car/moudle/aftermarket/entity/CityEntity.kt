/*
 * Serializable holder pairing a nullable city code with its city name.
 */
package cn.solsarix.car.moudle.aftermarket.entity

import java.io.Serializable

class CityEntity : Serializable {
    var cityCode:String? = null
    var cityName:String? = null
}
