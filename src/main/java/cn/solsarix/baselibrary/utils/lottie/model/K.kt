/*
 * Groups four nullable mutable fields, with s a Double list and t an Int.
 */
package cn.solsarix.baselibrary.utils.lottie.model

data class K(
    var i: I?,
    var o: DoubleIntPair?,
    var s: List<Double>?,
    var t: Int?
)
