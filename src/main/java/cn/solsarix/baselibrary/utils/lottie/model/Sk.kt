/*
 * Holds three nullable, mutable Int fields, and equality and hashCode use all three.
 */
package cn.solsarix.baselibrary.utils.lottie.model

data class Sk(
        var a: Int?,
        var ix: Int?,
        var k: Int?
)
