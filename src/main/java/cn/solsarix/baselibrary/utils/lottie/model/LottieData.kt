/*
 * Root of the parsed animation JSON; its layers can be shown or hidden by name.
 */
package cn.solsarix.baselibrary.utils.lottie.model

data class LottieData(
    var assets: List<Asset>?,
    var ddd: Int?,
    var fr: Int?,
    var h: Int?,
    var ip: Int?,
    var layers: List<Layer>?,
    var markers: List<Any>?,
    var nm: String?,
    var op: Int?,
    var v: String?,
    var w: Int?
) {
    /**
     * 设置某个层级的可见性
     */
    fun setElementVisible(elementName: String, visible: Boolean) {
        layers?.let {
            for (layer in it) {
                // Matches on ln, not nm, and changes every matching layer; one lacking ks or o is
                // skipped.
                if (elementName == layer.ln) {
                    layer.ks?.o?.setVisible(visible)
                }
            }
        }
    }
}
