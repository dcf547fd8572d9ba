/*
 * Serializable pair of a city code and a city name, both nullable.
 */
package cn.solsarix.entity

import java.io.Serializable

class CityInfoEntity : Serializable {
    var cityCode: String? = null
    var cityName: String? = null
}
