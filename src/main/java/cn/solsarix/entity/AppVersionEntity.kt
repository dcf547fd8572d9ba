package cn.solsarix.entity

/**
 * The newest app version the server offers: its version code (sn), title, notes, download address
 * and whether the update is forced.
 */
class AppVersionEntity {
    /**
     * A Long version code, separate from the name shown as the title.
     */
    var sn: Long? = null
    var name: String? = null
    var note: String? = null
    var downloadUrl: String? = null
    var forceUpdate: Boolean? = null
}
