/*
 * A nullable flag c plus three nullable lists of Double lists: i, o, v.
 */
package cn.solsarix.baselibrary.utils.lottie.model

data class ShapePath(
    var c: Boolean?,
    var i: List<List<Double>>?,
    var o: List<List<Double>>?,
    var v: List<List<Double>>?
)
