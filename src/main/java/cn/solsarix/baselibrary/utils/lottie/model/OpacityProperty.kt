/*
 * Three nullable Int fields; setVisible changes k and nothing else.
 */
package cn.solsarix.baselibrary.utils.lottie.model

data class OpacityProperty(
    var a: Int?,
    var ix: Int?,
    var k: Int?
) {
    // 公共方法：根据布尔值设置不透明度
    fun setVisible(visible: Boolean) {
        // True gives 100, false gives 0.
        this.k = if (visible) 100 else 0
    }
}
