package cn.solsarix.baselibrary.utils.lottie.model

/**
 * Data class of four nullable mutable fields; k holds Double values.
 */
data class A(
    var a: Int?,
    var ix: Int?,
    var k: List<Double>?,
    var l: Int?
)
