package cn.solsarix.baselibrary.utils.lottie.model

/**
 * Data class of three nullable mutable fields; k is an Int list.
 */
data class AX(
    var a: Int?,
    var ix: Int?,
    var k: List<Int>?
)
