/*
 * Holds one layer of the animation JSON; all fields are nullable, so callers must handle keys the
 * JSON leaves out.
 */
package cn.solsarix.baselibrary.utils.lottie.model

data class Layer(
    var ao: Int?,
    var bm: Int?,
    var cl: String?,
    var ddd: Int?,
    var hasMask: Boolean?,
    var ind: Int?,
    var ip: Int?,
    var ks: Ks?,
    var ln: String?,
    var masksProperties: List<MasksProperty>?,
    var nm: String?,
    var op: Int?,
    var refId: String?,
    var shapes: List<Shape>?,
    var sr: Int?,
    var st: Int?,
    var ty: Int?
)
