/*
 * Holds one rebate order's details, every field a nullable string defaulting to null, and derives
 * a display label from the state code; Serializable allows java.io serialization.
 */
package cn.solsarix.mine.data.entity

import java.io.Serializable

/**
 * 返利订单详情
 */
data class RebateOrderDetailEntity(
    // 导入时间
    var importTime: String? = null,
    // 姓名
    var name: String? = null,
    // 支付时间
    var payTime: String? = null,
    // 订单单号
    var orderNumber: String? = null,
    // 创建时间
    var createTime: String? = null,
    // 手机号
    var phone: String? = null,
    // 交车时间
    var deliverTime: String? = null,
    // 下单时间
    var orderTime: String? = null,
    // 车到店时间
    var carToStoreTime: String? = null,
    // 用户提车时间
    var userTakeCarTime: String? = null,
    // 逾期时长
    var overtimeDay: String? = null,
    // 返利金额
    var rebateAmount: String? = null,
    // 返利订单状态（1不可补贴、2补贴中、3补贴结束、4可提现、5提现中、6已提现、7提现失败）
    var orderState: String? = null
) : Serializable {
    /**
     * Computed on every read; codes "1" to "7" give their labels, while null or any other value,
     * such as "8", gives the dash.
     */
    val orderStateText: String get() = when (orderState) {
        "1" -> "不可补贴"
        "2" -> "补贴中"
        "3" -> "补贴结束"
        "4" -> "可提现"
        "5" -> "提现中"
        "6" -> "已提现"
        "7" -> "提现失败"
        else -> "——"
    }
}
