/*
 * Same shape as IndexedIntProperty: three nullable, mutable Int fields a, ix, k.
 */
package cn.solsarix.baselibrary.utils.lottie.model

data class IntegerProperty(
    var a: Int?,
    var ix: Int?,
    var k: Int?
)
