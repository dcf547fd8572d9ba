/*
 * Nullable, mutable record holding an It list, with equality and copy covering all nine fields.
 */
package cn.solsarix.baselibrary.utils.lottie.model

data class Shape(
        var bm: Int?,
        var cix: Int?,
        var hd: Boolean?,
        var it: List<It>?,
        var ix: Int?,
        var mn: String?,
        var nm: String?,
        var np: Int?,
        var ty: String?
)
