/*
 * Three nullable, mutable Int fields; the data class gives value equality and copy.
 */
package cn.solsarix.baselibrary.utils.lottie.model

data class IndexedIntProperty(
    var a: Int?,
    var ix: Int?,
    var k: Int?
)
