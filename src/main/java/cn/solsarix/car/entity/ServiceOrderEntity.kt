/*
 * Holds one car service order's fields as plain values, mostly strings, and derives two display
 * flags from appOrderStatus alone.
 */
package cn.solsarix.car.entity

/**
 * Only the nullable fields may be null; pickUpOrder also defaults to null so callers can leave it
 * out.
 */
data class ServiceOrderEntity(
    val actualCancelFee: String?,
    val actualDistance: String?,
    val actualTotalFee: String?,
    val address: String,
    val advisiorName: String?,
    val advisiorPhone: String?,
    val appointmentDate: String,
    val appOrderStatus: String?,
    val cancelReason: String?,
    val ceoCreateTime: String,
    val cityCode: String,
    val costType: String,
    val dealerAddress: String,
    val dealerCityCode: String,
    val dealerDistrictCode: String,
    val dealerLatitude: String,
    val dealerLongitude: String,
    val dealerName: String,
    val dealerCityName: String?,
    val dealerProvinceCode: String,
    val distance: String,
    val districtCode: String,
    val latitude: String,
    val longitude: String,
    val pickUpOrder: String? = null,
    val provinceCode: String,
    val rightInfo: String,
    val serviceOrder: String,
    val systemSource: String,
    val takeCarCompany: String,
    val takeType: Int,
    val totalFee: String,
    val userName: String,
    val userPhone: String,
    val userShow: String,
    val vehPlate: String,
    val vinCode: String,
) {
    /**
     * Uses exact string equality, so null, or a status with different spacing or wording, yields
     * false.
     */
    fun showCancelBtn(): Boolean {
        return when (appOrderStatus) {
            "待提交", "已下单",
            "等待司机接单", "司机已接单", "司机已就位", "司机已开启订单" -> true
            else -> false
        }
    }

    /**
     * Five of these eight statuses also enable cancelling; "待提交" shows the cancel button but not
     * the panel, and three later statuses show the panel only.
     */
    fun showServicePanel(): Boolean {
        return when (appOrderStatus) {
            "司机已开启订单",
            "已下单",
            "车辆已送达",
            "等待司机接单",
            "司机已接单",
            "司机已就位",
            "司机到达目的地",
            "司机开车中" -> true
            else -> false
        }
    }
}
