/*
 * Holds transform values (point, opacity, position, rotation and scale), each one nullable.
 */
package cn.solsarix.baselibrary.utils.lottie.model

/**
 * Position p and scale s use the same VectorProperty and DoubleListProperty types as It.
 */
data class Ks (
    /**
     * 点
     */
    var a: A?,
    /**
     * 不透明度
     */
    var o: OpacityProperty?,
    /**
     * 位置
     */
    var p: VectorProperty?,
    /**
     * 旋转
     */
    var r: LottieR?,
    /**
     * 缩放
     */
    var s: DoubleListProperty?
)
