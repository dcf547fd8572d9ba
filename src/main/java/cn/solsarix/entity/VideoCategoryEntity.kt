/*
 * Data class pairing a category id with its name; equality compares both.
 */
package cn.solsarix.entity

data class VideoCategoryEntity(
    var id: Long,
    var name: String
)
