/*
 * Holds a nullable Double and a nullable Int as a mutable pair.
 */
package cn.solsarix.baselibrary.utils.lottie.model

data class DoubleIntPair(
    var x: Double?,
    var y: Int?
)
