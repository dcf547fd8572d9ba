/*
 * Serializable holder pairing a nullable city code with its name.
 */
package cn.solsarix.mall.moudle.store

import java.io.Serializable

class CityEntity : Serializable {
    /**
     * 城市code
     */
    var cityCode: String? = null
    /**
     * 城市名字
     */
    var cityName: String? = null
}
