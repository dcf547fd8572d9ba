/*
 * Nullable fields of one mask entry, listed in a layer's masksProperties.
 */
package cn.solsarix.baselibrary.utils.lottie.model

data class MasksProperty(
    var inv: Boolean?,
    var mode: String?,
    var nm: String?,
    var o: IntegerProperty?,
    var pt: ShapePathProperty?,
    var x: X?
)
