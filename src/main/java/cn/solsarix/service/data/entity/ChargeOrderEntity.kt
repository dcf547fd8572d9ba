/*
 * Holds one charge order as nullable strings and derives two display values from them, a colour
 * chosen by status and a start-to-end time range, both recomputed on each read.
 */
package cn.solsarix.service.data.entity

import android.graphics.Color
import android.text.TextUtils

import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Locale

class ChargeOrderEntity : Serializable {
    var billingSection: String? = null
    var chargingStatus: String? = null
    var connectorId: String? = null
    var endTime: String? = null
    var fee: String? = null
    var id: String? = null
    var operatorId: String? = null
    var operatorName: String? = null
    var payStatus: String? = null
    var startChargeSeq: String? = null
    var startTime: String? = null
    var stationId: String? = null
    var stationName: String? = null
    var status: String? = null
    var stopChargeReason: String? = null
    var timeDiff: String? = null
    var totalElecMoney: String? = null
    var totalMoney: String? = null
    var totalPower: String? = null
    var totalSeviceMoney: String? = null
    var userMobile: String? = null

    val chargeStatusColor: Int
        get()  {
            // An exact match on status picks one of three fixed colours; null or any other value
            // gets #808080.
            return Color.parseColor(when (status) {
                "待支付" -> "#FF3938"
                "充电中" -> "#4C6CE0"
                "已完成" -> "#333333"
                else -> "#808080"
            })
        }


    val formatDuringTime: String
        get() {
            // Fresh formatters are made on each read, as SimpleDateFormat is not thread-safe.
            val parseFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)
            val displayFormat = SimpleDateFormat("HH:mm MM/dd", Locale.CHINA)
            try {
                // A null or empty side shows "--", so a missing end gives "HH:mm MM/dd ~ --"; a
                // parse error on either side returns "-- ~ --".
                return  (if (TextUtils.isEmpty(startTime)) "--" else displayFormat.format(parseFormat.parse(startTime)))+
                        " ~ "+
                        (if (TextUtils.isEmpty(endTime)) "--" else displayFormat.format(parseFormat.parse(endTime)))
            } catch (ex: Exception) {
            }

            return "-- ~ --"
        }
}
