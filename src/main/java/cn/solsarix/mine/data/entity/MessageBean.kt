/*
 * Maps a message record from JSON through Gson, with each key naming its field.
 */
package cn.solsarix.mine.data.entity

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable but has no default, so direct construction must pass all six values.
 */
data class MessageBean(
    @SerializedName("id")
    var id: Int?,
    @SerializedName("source")
    var source: Int?,
    @SerializedName("sourceId")
    var sourceId: Long?,
    @SerializedName("title")
    var title: String?,
    @SerializedName("imageKey")
    var imageKey: String?,
    @SerializedName("favTime")
    var favTime: Long?
)
