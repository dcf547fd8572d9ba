/*
 * Holds one rebate row as nullable strings; every property defaults to null, so the class can be
 * built with no arguments.
 */
package cn.solsarix.mine.data.entity

data class RebateItemEntity(
    var orderNumber: String? = null,
    var createTime: String? = null,
    var fundState: String? = null,
    var moneyAmount: String? = null,
    var moneyTotal: String? = null,
    var title: String? = null
)
