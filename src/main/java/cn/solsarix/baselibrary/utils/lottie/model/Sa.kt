/*
 * Holds three nullable Int fields, and data class equality compares all three.
 */
package cn.solsarix.baselibrary.utils.lottie.model

data class Sa(
        var a: Int?,
        var ix: Int?,
        var k: Int?
)
