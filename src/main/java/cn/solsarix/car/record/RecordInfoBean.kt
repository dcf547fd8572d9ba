/*
 * Describes one trip: start and end coordinates, addresses, mileage and times, plus the vehicle
 * vin. It is Parcelable so it can be passed to other screens, and observable so bound views can
 * react to it. path and lineId are mutable so that a route image can be attached after the list
 * has loaded. Both are constructor properties, so @Parcelize carries them along, while local is
 * not.
 */
package cn.solsarix.car.record

import android.os.Parcelable
import android.text.TextUtils

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

import cn.solsarix.car.BR

import kotlinx.android.parcel.Parcelize

@Parcelize
data class RecordInfoBean(
    val endFormattedaddress: String,
    val endLatitude: Double,
    val endLongitude: Double,
    val endMileage: Double,
    val endTime: Long,
    val mileage: Double,
    val startFormattedaddress: String,
    val startLatitude: Double,
    val startLongitude: Double,
    val startMileage: Double,
    val startTime: Long,
    val stime: String,
    val vin: String,
    var path: String? = "", //本地保存的图片地址
    var lineId: Long = 0     //用于和ImageBean获取对应的Path
) : BaseObservable(), Parcelable {

    /**
     * local is a bindable view of path: reads return path, and writes store into path and then
     * call notifyPropertyChanged(BR.local), so views bound to local reload. Assigning path
     * directly changes the value but notifies no one.
     */
    @get:Bindable
    //传递的时候使用path，绑定的时候使用local
    var local: String?
        get() = path
        set(text) {
            path = text
            notifyPropertyChanged(BR.local)
        }

    /**
     * True only when both addresses are non-empty. TextUtils.isEmpty counts null and "" alike, so
     * one blank address is enough to hide the location.
     */
    fun showLocation(): Boolean {
        return !TextUtils.isEmpty(startFormattedaddress) && !TextUtils.isEmpty(endFormattedaddress)
    }

    override fun toString(): String {
        return "RecordInfoBean(endFormattedaddress=$endFormattedaddress, endLatitude=$endLatitude, endLongitude=$endLongitude, endMileage=$endMileage, endTime=$endTime, mileage=$mileage, startFormattedaddress=$startFormattedaddress, startLatitude=$startLatitude, startLongitude=$startLongitude, startMileage=$startMileage, startTime=$startTime, stime=$stime, vin=$vin, path=$path, lineId=$lineId)"
    }

}
