/*
 * Receives a located position with its city record, or a timeout notice.
 */
package cn.solsarix.home

import cn.solsarix.entity.CityInfoEntity
import com.baidu.location.BDLocation

interface OnCityInfoCallback {
    fun onCityInfo(bdLocation: BDLocation, cityInfo: CityInfoEntity?)
    fun onCityInfoOutTime() {}
}
