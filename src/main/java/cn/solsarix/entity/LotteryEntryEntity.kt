/*
 * Lottery entry data: a nullable show flag, imageKey and lotterySn.
 */
package cn.solsarix.entity

class LotteryEntryEntity {
    var show: Boolean? = null
    var imageKey: String? = null
    var lotterySn: String? = null
}
