package cn.solsarix.entity

/**
 * A user manual (a book of the help section).
 */
class SupportHelperEntity {
    var id: Int? = null
    var name: String? = null
    /**
     * A key, not an address.
     */
    var imageKey: String? = null
}
