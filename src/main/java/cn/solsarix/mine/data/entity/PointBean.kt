/*
 * Holds one points entry that Gson reads from the time, content, amount and points keys; amount
 * and points default to 0.
 */
package cn.solsarix.mine.data.entity

import com.google.gson.annotations.SerializedName

data class PointBean(
    @SerializedName("time")
    var time: Long?,
    @SerializedName("content")
    var content: String?,
    @SerializedName("amount")
    var amount: Int? = 0,
    @SerializedName("points")
    var points: Int? = 0
)
