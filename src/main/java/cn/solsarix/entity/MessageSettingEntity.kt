package cn.solsarix.entity

/**
 * One interaction notice switch.
 */
class MessageSettingEntity {
    var id: Int? = null
    var name: String? = null
    /**
     * Nullable: decide how null shows before binding it to a switch.
     */
    var enabled: Boolean? = null
}
