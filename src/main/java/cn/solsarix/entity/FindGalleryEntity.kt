/*
 * FindEntity that carries quick entries and stamps its construction time in milliseconds.
 */
package cn.solsarix.entity

class FindGalleryEntity(var quickEntries: MutableList<QuickEntryEntity>?) : FindEntity {

    val time: Long

    init {
        this.time = System.currentTimeMillis()
    }
}
