/*
 * Holds nullable Ints a, ix and l, plus a nullable Int list k.
 */
package cn.solsarix.baselibrary.utils.lottie.model

data class IntegerListProperty(
    var a: Int?,
    var ix: Int?,
    var k: List<Int>?,
    var l: Int?
)
