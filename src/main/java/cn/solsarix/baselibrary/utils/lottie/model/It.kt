/*
 * Holds one lottie model item's style and transform values, such as blend mode, line cap and join,
 * opacity, position and stroke width, as nullable mutable properties.
 */
package cn.solsarix.baselibrary.utils.lottie.model

/**
 * As a data class, equals, hashCode and copy cover all eighteen properties, including r, which is
 * typed only as Any.
 */
data class It (

    var a: AX?,
    /**
     *
     *图层混合模式
     */
    var bm: Int?,

    var c: C?,

    var d: Int?,
    /**
     *Bool 是否隐藏
     */
    var hd: Boolean?,
    /**
     *线圈盖
     */
    var lc: Int?,
    /**
     *线接
     */
    var lj: Int?,
    /**
     *斜接限制
     */
    var ml: Int?,
    /**
     *内部参考ID
     */
    var mn: String?,

    var nm: String?,
    /**
     *
     *不透明度随时间变化
     */
    var o: IntegerProperty?,
    /**
     *位置随时间变化
     */
    var p: VectorProperty?,

    var r: Any?,

    var s: DoubleListProperty?,

    var sa: Sa?,

    var sk: Sk?,

    var ty: String?,
    /**
     *描边宽度随时间变化
     */
    var w: W?
)
