/*
 * Maps a pay status code to display text: "2" and "5" both show withdrawn, "4" shows failed, and
 * null or anything else shows unknown.
 */
package cn.solsarix.mine.data.entity

data class CashOutResultEntity(
    val payStatus: String? = null
) {
    /**
     * 支付状态对应的显示文本
     */
    fun getPayStatusText(): String =
        when (payStatus) {
            "2" -> "已提现"
            "4" -> "提现失败"
            "5" -> "已提现"
            else -> "未知"
        }
}
