/*
 * Holds nullable Ints a and ix and a nullable list of K.
 */
package cn.solsarix.baselibrary.utils.lottie.model

data class KeyframeListProperty(
    var a: Int?,
    var ix: Int?,
    var k: List<K>?
)
