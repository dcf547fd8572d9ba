package cn.solsarix.mine.data.entity

/**
 * @param rebateTotal 分佣总计
 * @param withdrawableTotal 可提现
 * @param data 分佣列表
 */
data class WalletRebateEntity(
    val rebateTotal: String? = null,
    val withdrawableTotal: String? = null,
    val data: MutableList<RebateOrderDetailEntity>? = null,
)
