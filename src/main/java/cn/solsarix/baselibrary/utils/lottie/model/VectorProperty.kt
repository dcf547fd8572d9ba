/*
 * Same layout as DoubleListProperty: two nullable Ints and a nullable Double list.
 */
package cn.solsarix.baselibrary.utils.lottie.model

data class VectorProperty(
    var a: Int?,
    var ix: Int?,
    var k: List<Double>?
)
