package cn.solsarix.baselibrary.utils.lottie.model

/**
 * Data class of six nullable mutable fields: three Int, three String.
 */
data class Asset(
    var e: Int?,
    var h: Int?,
    var id: String?,
    var p: String?,
    var u: String?,
    var w: Int?
)
