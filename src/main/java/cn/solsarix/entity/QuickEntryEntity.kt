package cn.solsarix.entity

/**
 * A quick entry under the discover banner; type 99 opens androidValue instead of value.
 */
class QuickEntryEntity {
    var name: String? = null
    var imageKey: String? = null
    var type: Int? = null
    var value: String? = null
    /**
     * Used instead of value when type is 99.
     */
    var androidValue: String? = null
}
