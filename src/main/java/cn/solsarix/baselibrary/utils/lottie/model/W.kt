/*
 * Plain holder of three nullable Ints, each settable after construction.
 */
package cn.solsarix.baselibrary.utils.lottie.model

data class W(
        var a: Int?,
        var ix: Int?,
        var k: Int?
)
