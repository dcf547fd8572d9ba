package cn.solsarix.baselibrary.utils.lottie.model

/**
 * Same shape as AX: nullable a and ix, and an Int list k.
 */
data class C(
    var a: Int?,
    var ix: Int?,
    var k: List<Int>?
)
