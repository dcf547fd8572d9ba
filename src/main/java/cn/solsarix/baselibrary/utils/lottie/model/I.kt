package cn.solsarix.baselibrary.utils.lottie.model

/**
 * Data class with a nullable Double x and a nullable Int y.
 */
data class I(
    var x: Double?,
    var y: Int?
)
