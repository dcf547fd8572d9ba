/*
 * Pairs a banner's image key with a type code and a value string.
 */
package cn.solsarix.mall.entity

data class MallBannerEntity(
    var imageKey: String? = null,
    var type: Int? = null,
    var value: String? = null
)
