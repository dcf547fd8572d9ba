/*
 * Pairs a time with danmu text; equality compares both values.
 */
package cn.solsarix.entity

data class VideoDanmuEntity(
    var time: Int,
    var text: String
)
