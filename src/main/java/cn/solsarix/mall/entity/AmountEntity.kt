/*
 * Holds one amount in either money or points, with the currency coded by TYPE_RMB or TYPE_SCORE.
 */
package cn.solsarix.mall.entity

class AmountEntity {
    var currency //0 rmb 1 score
            : Int? = null
    var amount: Double? = null
    var time: Long? = null

    companion object {
        const val TYPE_RMB = 0
        const val TYPE_SCORE = 1
    }
}
