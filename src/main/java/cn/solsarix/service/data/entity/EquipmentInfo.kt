/*
 * Describes one charging connector and maps its numeric status and connector type to a label and
 * an icon resource.
 */
package cn.solsarix.service.data.entity

import cn.solsarix.service.R

class EquipmentInfo {

    var id: Int? = null
        //设备桩NO: 0离网,1可用,2占用（未充电）,3占用（充电中）,4占用（预约锁定）,255故障
    var status: Int? = null
        //枪的接口类型
    var connectorType: Int? = null
    var equipmentName: String? = null

    /**
     * A null status, or any code other than 0 to 4 and 255, gives the unknown-status label.
     */
    fun getStatusText(): String {
        return when (status) {
            0 -> "离网"
            1 -> "可用"
            2 -> "占用（未充电）"
            3 -> "占用（充电中）"
            4 -> "占用（预约锁定）"
            255 -> "故障"
            else -> "未知状态"
        }
    }

    fun getIcon(): Int {
        return when(connectorType){
            // Types 2 and 3 both use the slow icons; only status 1 (available) picks the idle
            // icon, and every other status, including unknown, picks the in-use one.
            2, 3 -> when(getStatusText()) {
                "可用" -> R.drawable.service_station_in_idle_slow
                else -> R.drawable.service_station_in_use_slow
            }
            4 -> when(getStatusText()) {
                "可用" -> R.drawable.service_station_in_idle_fast
                else -> R.drawable.service_station_in_use_fast
            }
            else -> when(getStatusText()) {
                "可用" -> R.mipmap.service_station_freedom_icon
                else -> R.mipmap.service_station_in_used_icon
            }
        }
    }
}
