/*
 * Mutable holder of two nullable Ints and a nullable list of Doubles.
 */
package cn.solsarix.baselibrary.utils.lottie.model

data class DoubleListProperty(
    var a: Int?,
    var ix: Int?,
    var k: List<Double>?
)
