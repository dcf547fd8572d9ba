/*
 * Holds payment details as nullable fields that all start out null until assigned.
 */
package cn.solsarix.mall.entity

class MallPayInfoEntity {
    var sn: String? = null

    var userBalances: BalanceEntity? = null

    var topayAmounts: List<AmountEntity>? = null


}
