package cn.solsarix.baselibrary.utils.lottie.model

/**
 * A mask's path: k holds the ShapePath.
 */
data class ShapePathProperty(
    var a: Int?,
    var ix: Int?,
    var k: ShapePath?
)
