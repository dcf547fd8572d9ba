package cn.solsarix.entity

/**
 * A kind of service point; id -1 is the local "all kinds" entry.
 */
class ServiceTagEntity {
    /**
     * -1 marks the local "all kinds" entry. Keep real ids apart from it.
     */
    var id: Int? = null
    var name: String? = null
}
