/*
 * Like IntegerListProperty, but k holds elements typed Any, so readers must cast.
 */
package cn.solsarix.baselibrary.utils.lottie.model

data class ObjectListProperty(
    var a: Int?,
    var ix: Int?,
    var k: List<Any>?,
    var l: Int?
)
