/*
 * Nullable three-Int holder mapped from a JSON object with keys a, ix, k.
 */
package cn.solsarix.baselibrary.utils.lottie.model

data class LottieR(
    var a: Int?,
    var ix: Int?,
    var k: Int?
)
