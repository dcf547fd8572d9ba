/*
 * Holds three nullable Int fields, compared by value through the generated data-class equals.
 */
package cn.solsarix.baselibrary.utils.lottie.model

data class X(
        var a: Int?,
        var ix: Int?,
        var k: Int?
)
