package cn.solsarix.entity

/**
 * An agreement text; its id is the version the user agrees to.
 */
class AgreementPrivacyEntity {
    /**
     * This id is the version recorded as the one the user agreed to.
     */
    var id: Int? = null
    var name: String? = null
    var content: String? = null
}
